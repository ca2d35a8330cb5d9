package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

/**
 * The app's start: creates the session manager (with its API client and the token store under the
 * app's files), the Cloud Streaming view model with the signed-in API it polls through, and the
 * section selection, then shows the app's root in the UI host view. The API base URL is the one
 * setting read here, by ApiClient (system property {@code cloud.api.base}).
 */
public final class MainActivity extends Activity {
    /** The app's version (the manifest's versionName), as the cloud calls report it. */
    public static final String VERSION = "1.0";

    private final ViewModelStore viewModels = new ViewModelStore();
    /** Whether the Account screen is shown instead of the Cloud Streaming screen. */
    private final SnapshotMutableStateImpl accountTab = StateFactory.mutableStateOf(Boolean.FALSE);
    private ComposeHostView host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiClient apiClient = new ApiClient();
        ApplicationScope scope = new ApplicationScope();
        SessionManager sessionManager = new SessionManager(apiClient, new InstallationTokenStore(getFilesDir()), scope, VERSION);
        CloudApiClient cloudApi = new CloudApiClient(new RequestExecutor(apiClient, VERSION, sessionManager));
        CloudStreamingSync sync = new CloudStreamingSync(sessionManager, cloudApi, cloudApi);
        viewModels.put("CloudStreamingSync", sync);
        host = new ComposeHostView(this);
        host.provide(AndroidLocals.owner, this);
        host.setContent(new CloudStreamingApp(sessionManager, sync, new StudioFactory(), scope, accountTab));
        setContentView(host);
    }

    /** Back from the Account screen goes to the Cloud Streaming screen. */
    @Override
    public void onBackPressed() {
        if ((Boolean) accountTab.getValue()) {
            accountTab.setValue(Boolean.FALSE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        host.disposeComposition();
        viewModels.clear();
        super.onDestroy();
    }
}
