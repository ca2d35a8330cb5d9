package unnamed;

/** Where the linked account's details stand: not asked for, being read, read, or failed (the Account screen shows each). */
public abstract class AccountState {
}
