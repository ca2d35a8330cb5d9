package unnamed;

/** The linked account's details, read. */
public final class AccountLoaded extends AccountState {
    public final AccountDetails account;

    public AccountLoaded(AccountDetails account) {
        this.account = account;
    }
}
