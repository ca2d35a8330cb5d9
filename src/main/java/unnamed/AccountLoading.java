package unnamed;

/** The linked account's details are being read. */
public final class AccountLoading extends AccountState {
    public static final AccountLoading INSTANCE = new AccountLoading();

    private AccountLoading() {
    }
}
