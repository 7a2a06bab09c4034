package welfare

/** Posted when the new-user welfare dialog's picture is tapped to take the welfare. */
class WelfareReceiveEvent
