/*
 * Turns player callbacks into two outcomes: becoming active invokes retryHandler, and an error is
 * reduced to a DropReason and a DropDetail that are handed to sink. For an error, onPlayerError
 * walks the cause chain twice. The first walk finds the first InvalidResponseCodeException and
 * takes its HTTP response code; the second finds the first cause with a non-blank message and
 * builds a short text from it. It then maps the numeric error code to a constant name through a
 * nested switch and picks the category from the response code and DropReason.UNPLAYABLE_CODES.
 * Both fields are set once in the constructor, and nothing else is kept between calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class PlaybackErrorMapper implements PlayerListener {
   /**
    * Gets the category first and the detail second, once for each onPlayerError call.
    */
   public final SceneContentFunction sink;
   /**
    * Called with no arguments; whatever it returns is ignored.
    */
   public final Function0 retryHandler;

   /**
    * Stores both callbacks as given, with no null check, so a null one fails with
    * NullPointerException only when it is first invoked.
    */
   public PlaybackErrorMapper(SceneContentFunction sink, Function0 retryHandler) {
      this.sink = sink;
      this.retryHandler = retryHandler;
   }

   /**
    * Only a change to playing calls retryHandler, and it does so every time that change arrives; a
    * change to not playing does nothing.
    */
   @Override
   public void onIsPlayingChanged(boolean active) {
      if (active) {
         this.retryHandler.invoke();
      }

   }

   @Override
   public void onPlayerError(PlaybackException error) {
      // The code is read once and used twice: for the name in DropDetail and for the
      // UNPLAYABLE_CODES lookup.
      int errorCode = error.errorCode;
      // Only the first response code error from the cause sequence is used. If there is none, responseCode stays
      // null.
      Sequence statusSequence = SequencesKt.distinct(SequencesKt.generateSequence(error.getCause(), Throwable::getCause));
      // generateSequence starts at error.getCause() and follows getCause until it yields null, so
      // an error with no cause gives an empty sequence and no response code. distinct yields each
      // throwable once, and because sequences are lazy, hasNext stops walking at the first
      // InvalidResponseCodeException.
      Iterator statusIterator = SequencesKt.filterIsInstance(statusSequence, InvalidResponseCodeException.class).iterator();
      boolean hasStatus = statusIterator.hasNext();
      Integer responseCode = null;
      InvalidResponseCodeException statusError = null;
      if (hasStatus) {
         statusError = (InvalidResponseCodeException)statusIterator.next();
      }
      // statusError is non-null exactly when hasStatus was true, so a 404 carried by a cause
      // several levels deep still ends up in responseCode.
      if (statusError != null) {
         responseCode = statusError.responseCode;
      }

      // Stays null when the chain is empty or when every cause has a null or blank message.
      String detail = null;
      // A fresh walk from the top of the chain, independent of the first one, which may have
      // stopped early at its match.
      Iterator causeIterator = SequencesKt.distinct(SequencesKt.generateSequence(error.getCause(), Throwable::getCause)).iterator();

      // first cause in the chain that carries a non-blank message
      Object found;
      // On exit, found is the first cause whose message has a non-whitespace character, or null
      // once the iterator runs out; a message made only of spaces is skipped just like a null one.
      while(true) {
         if (!causeIterator.hasNext()) {
            found = null;
            break;
         }

         found = causeIterator.next();
         Throwable candidate = (Throwable)found;
         String message = candidate.getMessage();
         if (message != null && !StringsKt.isBlank(message)) {
            break;
         }
      }

      Throwable cause = (Throwable)found;
      if (cause != null) {
         // getSimpleName gives the class name without its package, which keeps the 200-character
         // text shorter.
         String simpleName = cause.getClass().getSimpleName();
         String causeMessage = cause.getMessage();
         // The message is never null here, because the loop stops only on a non-blank one.
         // Example: "IOException: timeout", then passed with 200 to StringsKt.take.
         detail = StringsKt.take((new StringBuilder(simpleName)).append(": ").append(causeMessage).toString(), 200);
      }

      // Each switch covers one group of codes and its default hands over to the next, so a code is
      // tested against the groups in order: -110 to -100, then the small negatives with 7000 and
      // 7001, then the 1000s, 2000s, 3000s, 4000s, 5000s and 6000s. Example: 4003 misses the first
      // five groups and matches in the 4000s as ERROR_CODE_DECODING_FAILED.
      String codeName;
      switch (errorCode) {
         case -110:
            codeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
            break;
         case -109:
            codeName = "ERROR_CODE_END_OF_PLAYLIST";
            break;
         case -108:
            codeName = "ERROR_CODE_SETUP_REQUIRED";
            break;
         case -107:
            codeName = "ERROR_CODE_SKIP_LIMIT_REACHED";
            break;
         case -106:
            codeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
            break;
         case -105:
            codeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
            break;
         case -104:
            codeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
            break;
         case -103:
            codeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
            break;
         case -102:
            codeName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
            break;
         case -100:
            codeName = "ERROR_CODE_DISCONNECTED";
            break;
         default:
            switch (errorCode) {
               case -6:
                  codeName = "ERROR_CODE_NOT_SUPPORTED";
                  break;
               case -4:
                  codeName = "ERROR_CODE_PERMISSION_DENIED";
                  break;
               case -3:
                  codeName = "ERROR_CODE_BAD_VALUE";
                  break;
               case -2:
                  codeName = "ERROR_CODE_INVALID_STATE";
                  break;
               case 7000:
                  codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                  break;
               case 7001:
                  codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                  break;
               default:
                  switch (errorCode) {
                     case 1000:
                        codeName = "ERROR_CODE_UNSPECIFIED";
                        break;
                     case 1001:
                        codeName = "ERROR_CODE_REMOTE_ERROR";
                        break;
                     case 1002:
                        codeName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                     case 1003:
                        codeName = "ERROR_CODE_TIMEOUT";
                        break;
                     case 1004:
                        codeName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                     default:
                        switch (errorCode) {
                           case 2000:
                              codeName = "ERROR_CODE_IO_UNSPECIFIED";
                              break;
                           case 2001:
                              codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                              break;
                           case 2002:
                              codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                              break;
                           case 2003:
                              codeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                              break;
                           case 2004:
                              codeName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                              break;
                           case 2005:
                              codeName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                              break;
                           case 2006:
                              codeName = "ERROR_CODE_IO_NO_PERMISSION";
                              break;
                           case 2007:
                              codeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                              break;
                           case 2008:
                              codeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                              break;
                           default:
                              switch (errorCode) {
                                 case 3001:
                                    codeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                                    break;
                                 case 3002:
                                    codeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                                    break;
                                 case 3003:
                                    codeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                                    break;
                                 case 3004:
                                    codeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                                    break;
                                 default:
                                    switch (errorCode) {
                                       case 4001:
                                          codeName = "ERROR_CODE_DECODER_INIT_FAILED";
                                          break;
                                       case 4002:
                                          codeName = "ERROR_CODE_DECODER_QUERY_FAILED";
                                          break;
                                       case 4003:
                                          codeName = "ERROR_CODE_DECODING_FAILED";
                                          break;
                                       case 4004:
                                          codeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                                          break;
                                       case 4005:
                                          codeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                                          break;
                                       case 4006:
                                          codeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                                          break;
                                       default:
                                          switch (errorCode) {
                                             case 5001:
                                                codeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                                                break;
                                             case 5002:
                                                codeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                                                break;
                                             case 5003:
                                                codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                                                break;
                                             case 5004:
                                                codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                                                break;
                                             default:
                                                switch (errorCode) {
                                                   case 6000:
                                                      codeName = "ERROR_CODE_DRM_UNSPECIFIED";
                                                      break;
                                                   case 6001:
                                                      codeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                                                      break;
                                                   case 6002:
                                                      codeName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                                                      break;
                                                   case 6003:
                                                      codeName = "ERROR_CODE_DRM_CONTENT_ERROR";
                                                      break;
                                                   case 6004:
                                                      codeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                                                      break;
                                                   case 6005:
                                                      codeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                                                      break;
                                                   case 6006:
                                                      codeName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                                                      break;
                                                   case 6007:
                                                      codeName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                                                      break;
                                                   case 6008:
                                                      codeName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                                                      break;
                                                   default:
                                                      // Codes absent from every group land here, such as
                                                      // -101, -5, 0, 2009 or 3000. Of these, only values
                                                      // of 1000000 or more become custom error code, so
                                                      // 1000000 is custom while 999999 and -101 stay
                                                      // invalid.
                                                      codeName = "invalid error code";
                                                      if (errorCode >= 1000000) {
                                                         codeName = "custom error code";
                                                      }
                                                      break;
                                                }
                                          }
                                    }
                              }
                        }
                  }
            }
      }

      // responseCode and detail may each be null here; codeName never is, since every branch of
      // the switch assigns it.
      DropDetail errorInfo = new DropDetail(codeName, responseCode, detail);
      Set codeSet = DropReason.UNPLAYABLE_CODES;
      DropReason category;
      // HTTP 401 or 403 makes the error Refused whatever the error code. Otherwise, membership of
      // the code in DropReason.UNPLAYABLE_CODES picks Unplayable, else Transient. Example: code 2004 with 403 is
      // Refused.
      if ((responseCode == null || responseCode != 401) && (responseCode == null || responseCode != 403)) {
         // errorCode is boxed to an Integer for contains, so a code matches only if the set holds
         // it as an Integer. Example: 4003 with response code 500 or none is Unplayable if the set
         // holds 4003, and Transient otherwise.
         category = DropReason.UNPLAYABLE_CODES.contains(errorCode) ? DropReason.Unplayable : DropReason.Transient;
      } else {
         category = DropReason.Refused;
      }

      // The sink is called once per error, after the category and detail are both ready; any
      // exception it throws propagates out of onPlayerError.
      this.sink.invoke(category, errorInfo);
   }
}
