/*
 * Listens for telephony display-info changes and reduces the override network type to one of two
 * numbers pushed into NetworkStatus.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener
{
    public final NetworkStatus observer;
    
    public NetworkTypeListener(final NetworkStatus observer) {
        super();
        this.observer = observer;
    }
    
    /**
     * Runs on each display-info update; only the override type, not the underlying network type,
     * decides the value reported.
     */
    public final void onDisplayInfoChanged(final TelephonyDisplayInfo telephonyDisplayInfo) {
        final int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // Starts true and is cleared only when the override type matches none of the three listed
        // constants.
        boolean is5gNsa = true;
        // Override types NR_NSA, NR_NSA_MMWAVE and NR_ADVANCED report 10. Every other value, including unknown future ones,
        // reports 5.
        if (overrideNetworkType != TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA && overrideNetworkType != TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE && overrideNetworkType != TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED) {
            is5gNsa = false;
        }
        // Sends a value on every callback, even if it repeats the previous one.
        this.observer.setNetworkType(is5gNsa ? 10 : 5);
    }
}
