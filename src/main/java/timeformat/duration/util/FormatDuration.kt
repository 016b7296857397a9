package timeformat.duration.util

import ixsaFen.SlADKIYPersIk0v1ys0K.sLaDKiyperSik0vIYsoK.DurationFormatter
import kotlin.time.Duration

/** Hours, minutes and seconds in words ("1 мин. 30 сек."). */
fun formatDuration(duration: Duration): String = DurationFormatter.formatVerbose(duration.inWholeMilliseconds)
