/*
 * Renders one fixed text label for an action, picked by a byte kind that is set once in the
 * constructor and never changed. The class is a raw Kotlin Function3, so callers pass a RowScope,
 * a Composer and an Integer of flags as plain objects. invoke casts these, asks
 * composer.shouldExecute whether to run, and then either passes the chosen label to
 * TextWidget.text or calls composer.skipToGroupEnd. Every call returns Unit.INSTANCE. Because no
 * state changes after construction, one instance can be invoked again and again and shows the same
 * label each time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Because Function3 is used raw, invoke receives Object parameters and casts them itself, so an
 * argument of the wrong type fails there with ClassCastException.
 */
public final class ActionDispatcher implements Function3 {
   /**
    * Picks the label in invoke: values 0 to 28 each have their own case, and every other byte
    * value, negatives included, falls to the default case.
    */
   public final byte kind;

   public ActionDispatcher(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object subjectArg, Object composerArg, Object flagsArg) {
      RowScope subject;
      Composer composer;
      int flags;
      // Every path leaves this block and returns Unit.INSTANCE, whether the label was shown
      // or the group was skipped.
      showLabel: {
         // All three casts run before the kind is read, so a bad argument fails the same way for
         // every kind.
         subject = (RowScope)subjectArg;
         composer = (Composer)composerArg;
         // Unboxing the Integer means a null third argument throws NullPointerException before any
         // label is chosen.
         flags = (Integer)flagsArg;
         switch(this.kind) {
            case 0:
               // getClass() is called only for its null check: a null scope throws
               // NullPointerException here, before the composer is consulted, and every case
               // repeats this.
               subject.getClass();
               // The first argument is the lowest flag bit. The second is true unless bit 4 is set
               // and bit 0 is clear. For example, flags 16 gives (0, false), flags 17 gives (1,
               // true) and flags 0 gives (0, true). Every case computes these two values the same
               // way; only the label differs.
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  // Only the label argument differs between cases, and all other arguments, the
                  // composer included, are identical in every case, so changing how labels are
                  // drawn means editing each case.
                  TextWidget.text("Open in Dual IRL Stream", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  // Breaking out of the labelled block jumps to the outer return and past
                  // skipToGroupEnd, so a shown label never also skips the group.
                  break showLabel;
               }

               // Taken when shouldExecute returns false. The composer skips the rest of its current group
               // instead of emitting the label.
               composer.skipToGroupEnd();
               // This break leaves only the switch, so control reaches the inner return rather
               // than the outer one, with the same result.
               break;
            // Kinds 1 to 4 are the protocol labels SRT, SRTLA, RTMP and RTMPS, one per kind.
            case 1:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("SRT", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 2:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("SRTLA", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 3:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("RTMP", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 4:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("RTMPS", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 5:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Stream link", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 6:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Hide details", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 7:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Open the Account tab", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            // Kinds 8, 11, 18 and 19 all show the same Dismiss label, so their output is
            // identical.
            case 8:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            // Kinds 9 and 12 share the Cancel label.
            case 9:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 10:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Show connection details", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 11:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 12:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 13:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Reset", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 14:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Load overlays", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            // Kinds 15 and 22 share this label.
            case 15:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Keep it", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 16:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Connect", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 17:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Disconnect", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 18:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 19:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 20:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Add overlay", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            // Kinds 21 and 26 share the Remove label.
            case 21:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 22:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Keep it", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 23:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Layer up", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 24:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Layer down", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 25:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 26:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            case 27:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Check for updates", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            // Kind 28 shows the same label as the default case, so kind 28 would render the same
            // output even without its own case.
            case 28:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Open download page", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  break showLabel;
               }

               composer.skipToGroupEnd();
               break;
            // Reached for any kind above 28 or below 0. For example, kind 29 or kind -1 renders
            // the same label as kind 28.
            default:
               subject.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                  TextWidget.text("Open download page", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  // Unlike the numbered cases, this is a plain break out of the switch rather than
                  // break showLabel, so it reaches the inner return; the returned value is the
                  // same.
                  break;
               }

               // No break follows here because this is the last statement of the switch, and
               // control falls to the inner return.
               composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }
}
