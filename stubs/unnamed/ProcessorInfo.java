package unnamed;

/** Stands in for the extra information a change-list operation may describe itself with (no operation here gives any). */
public final class ProcessorInfo {
}
