package unnamed;

/** The linked account's details are not asked for yet. */
public final class AccountIdle extends AccountState {
    public static final AccountIdle INSTANCE = new AccountIdle();

    private AccountIdle() {
    }
}
