package unnamed

/**
 * Stand-ins for the element (obf tw0) and companion object (obf tm1) of SampleBuffer's 32-slot track
 * mode, whose library is not known: plain objects, compared by identity.
 */
class tw0

class tm1
