package unnamed

/**
 * Stand-ins for the element (TrackSlot) and the companion object (TrackSlotCompanion) of
 * SampleBuffer's 32-slot track mode, whose library is not known: plain objects, compared by identity.
 */
class TrackSlot

class TrackSlotCompanion
