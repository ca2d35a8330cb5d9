package unnamed;

/** The linked account's details are not readable (the Account screen offers a retry). */
public final class AccountFailed extends AccountState {
    public static final AccountFailed INSTANCE = new AccountFailed();

    private AccountFailed() {
    }
}
