package unnamed;

/** The linked account's details the Account screen shows. */
public final class AccountDetails {
    public final String email;

    public AccountDetails(String email) {
        this.email = email;
    }
}
