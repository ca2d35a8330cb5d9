/*
 * Renders parts of a server status card into a composer, and kind chooses the part. Kind 0 draws
 * two chips, one for server status and one for live state. Kind 1 draws the detail lines. Any
 * other kind calls StreamingScreens.showStatusCard for the whole card. Kinds 0 and 1 first ask the
 * composer whether to run and otherwise skip to the group end. Each optional detail in kind 1
 * opens and closes its own replace group whether or not it draws anything, so the group structure
 * keeps its shape across recompositions.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ServerStatusContent implements SceneContentFunction {
    /**
     * server is read by every branch. kind selects the branch and is fixed at construction.
     */
    public final ObsSettings server; public final byte kind;
    
    /**
     * Sets kind to 2 whatever count is, so instances built here always take the default branch.
     */
    public ServerStatusContent(ObsSettings server, int count) {
        this.kind = 2; this.server = server;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ObsSettings server = this.server;
        switch(this.kind) {
            case 0:
                {
                    Composer composer = (Composer) arg1; int changed = ((Integer) arg2).intValue();
                    // The second argument is false only when the low two bits of changed are
                    // exactly binary 10. When rendering is declined, skipToGroupEnd keeps the
                    // composer's group positions in step.
                    if(composer.shouldExecute(changed & 1, ((changed & 3) != 2))) {
                        // Throws NullPointerException if server is null, before anything is drawn.
                        server.getClass();
                        String statusText = null;
                        ObsStatus status = server.status;
                        // Ordinals 0 to 4 map to five status texts. Any other ordinal calls
                        // WhenErrors.noBranch and returns null.
                        switch(status.ordinal()) {
                            case 0:
                                {
                                    statusText = "Server off";
                                    break;
                                }
                            case 1:
                                {
                                    statusText = "Server starting";
                                    break;
                                }
                            case 2:
                                {
                                    statusText = "Server on";
                                    break;
                                }
                            case 3:
                                {
                                    statusText = "Server stopping";
                                    break;
                                }
                            case 4:
                                {
                                    statusText = "Server needs cleanup";
                                    break;
                                }
                            default:
                                {
                                    WhenErrors.noBranch();
                                    return null;
                                }
                        }
                        StatusTone tone = null;
                        // Starting and stopping share the Busy tone. For example, ordinal 3 gives
                        // "Server stopping" with Busy, and ordinal 4 gives "Server needs cleanup"
                        // with Bad.
                        switch(status.ordinal()) {
                            case 0:
                                {
                                    tone = StatusTone.Off;
                                    break;
                                }
                            case 1:
                            case 3:
                                {
                                    tone = StatusTone.Busy;
                                    break;
                                }
                            case 2:
                                {
                                    tone = StatusTone.On;
                                    break;
                                }
                            case 4:
                                {
                                    tone = StatusTone.Bad;
                                    break;
                                }
                            default:
                                {
                                    WhenErrors.noBranch();
                                    return null;
                                }
                        }
                        ValuePair statusPair = new ValuePair(statusText, tone);
                        String liveText = "Live";
                        if(!server.isLive()) {
                            liveText = "Offline";
                        }
                        // Live pairs with the On tone and Offline with Off.
                        ValuePair livePair = new ValuePair(liveText, (server.isLive() ? StatusTone.On : StatusTone.Off));
                        // Chips are drawn in list order: status first, live second.
                        for(ValuePair pair : (List<ValuePair>) CollectionsKt.listOf(new ValuePair[]{statusPair, livePair})) {
                            ObsCard.statusChip(pair.first, pair.second, null, composer, 0);
                        }
                        return Unit.INSTANCE;
                    }
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) arg1; int changed = ((Integer) arg2).intValue();
                    if(composer.shouldExecute(changed & 1, ((changed & 3) != 2))) {
                        boolean directIngest = server.directIngest;
                        ArrayList<DestinationStatus> destinations = server.destinations;
                        // The ingest note appears only for direct ingest. The empty group in the
                        // else branch gives both outcomes a group of their own, each with a
                        // distinct key.
                        if(directIngest) {
                            composer.startReplaceGroup(-601553409);
                            TextWidget.text("This service sends the stream straight from the ingest, without a cloud server.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyle)composer.consume(TextStyleKey.local)).bodySmall, composer, 6, 0, 131070);
                            composer.end(false);
                        }
                        else {
                            composer.startReplaceGroup(-601404454);
                            composer.end(false);
                        }
                        // The unknown-stop warning uses the error color of the scheme read through
                        // ColorSchemeKey.
                        if(server.unknownStop) {
                            composer.startReplaceGroup(-601358729);
                            TextWidget.text("The server stopped in an unknown state and may still be running. Shut it down to clear it.", null, ((ObsColorScheme)composer.consume(ColorSchemeKey.local)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                            composer.end(false);
                        }
                        else {
                            composer.startReplaceGroup(-601202086);
                            composer.end(false);
                        }
                        // A failed start is only shown while the server is off
                        StartFailure failure = server.lastStartFailure;
                        if(failure == null || server.status != ObsStatus.Off) {
                            failure = null;
                        }
                        if(failure == null) {
                            composer.startReplaceGroup(-601155339);
                            composer.end(false);
                        }
                        else {
                            composer.startReplaceGroup(-601155338);
                            // Reason ordinal 0 keeps the no-capacity text and ordinal 1 switches
                            // to the refusal text. Any other ordinal calls WhenErrors.noBranch and
                            // returns null.
                            int reason = failure.reason.ordinal();
                            String reasonText = "the provider had no capacity for it";
                            if(reason != 0) {
                                if(reason != 1) {
                                    WhenErrors.noBranch();
                                    return null;
                                }
                                reasonText = "the provider refused the request";
                            }
                            // The reason text is spliced between a fixed opening and a fixed
                            // closing. For ordinal 1 it reads "...a server up: the provider
                            // refused the request. Nothing was created...".
                            TextWidget.text(TextUtil.concatThree("The last start did not bring a server up: ", reasonText, ". Nothing was created, so nothing is running or costing money. Start the server to try again."), null, ((ObsColorScheme)composer.consume(ColorSchemeKey.local)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            Instant refusedAt = failure.refusedAt;
                            // The refusal time row sits in a nested group. The first end closes
                            // that inner group, and the second closes the failure group.
                            if(refusedAt == null) {
                                composer.startReplaceGroup(780526075);
                            }
                            else {
                                composer.startReplaceGroup(780526076);
                                Widgets.infoRow("Last start refused at", StreamingScreens.formatTime(refusedAt), null, composer, 6);
                            }
                            composer.end(false);
                            composer.end(false);
                        }
                        SchedulePolicy obsState = server.obsState;
                        if(obsState == null) {
                            composer.startReplaceGroup(-600937378);
                            composer.end(false);
                        }
                        else {
                            composer.startReplaceGroup(-600937377);
                            String readyText = "Not ready";
                            // obsReady decides between Ready and Not ready. The last-seen row
                            // follows only when lastSeen is set.
                            if(obsState.obsReady) {
                                readyText = "Ready";
                            }
                            Widgets.infoRow("OBS", readyText, null, composer, 6);
                            Instant lastSeen = obsState.lastSeen;
                            if(lastSeen == null) {
                                composer.startReplaceGroup(1962086926);
                            }
                            else {
                                composer.startReplaceGroup(1962086927);
                                Widgets.infoRow("Server last seen", StreamingScreens.formatTime(lastSeen), null, composer, 6);
                            }
                            composer.end(false);
                            composer.end(false);
                        }
                        // Each of the next two rows is drawn only when its Instant is set,
                        // formatted by StreamingScreens.formatTime.
                        Instant upSince = server.upSince;
                        if(upSince == null) {
                            composer.startReplaceGroup(-600725369);
                        }
                        else {
                            composer.startReplaceGroup(-600725368);
                            Widgets.infoRow("Server up since", StreamingScreens.formatTime(upSince), null, composer, 6);
                        }
                        composer.end(false);
                        Instant idleShutdownAt = server.idleShutdownAt;
                        if(idleShutdownAt == null) {
                            composer.startReplaceGroup(-600643994);
                        }
                        else {
                            composer.startReplaceGroup(-600643993);
                            Widgets.infoRow("Idle shutdown at", StreamingScreens.formatTime(idleShutdownAt), null, composer, 6);
                        }
                        composer.end(false);
                        // An empty list shows none, otherwise the size; for example, three
                        // destinations show 3.
                        String destinationCount = "none";
                        if(!destinations.isEmpty()) {
                            destinationCount = String.valueOf(destinations.size());
                        }
                        Widgets.infoRow("Destinations configured", destinationCount, null, composer, 6);
                        Iterator<DestinationStatus> iterator = destinations.iterator();
                        while(iterator.hasNext()) {
                            DestinationStatus destination = iterator.next();
                            String label = destination.name;
                            // An empty name falls back to the destination id as the row label.
                            if(label.length() == 0) {
                                label = destination.id;
                            }
                            // Disabled destinations show disabled instead of their summary.
                            Widgets.infoRow(label, (destination.enabled ? destination.summary : "disabled"), null, composer, 0);
                        }
                        return Unit.INSTANCE;
                    }
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // arg2 is cast to Integer and null-checked, but its value is unused. The flags
                    // passed on come from Flags.updateChangedFlags(1).
                    Composer composer = (Composer) arg1; ((Integer) arg2).getClass(); StreamingScreens.showStatusCard(server, composer, Flags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
    /**
     * kind 0 selects the chips, 1 the detail lines, and any other value the full-card call.
     */
    public ServerStatusContent(ObsSettings server, byte kind) {
        this.kind = kind; this.server = server;
    }
}
