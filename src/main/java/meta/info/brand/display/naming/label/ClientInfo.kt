/*
 * getPrefix reads BackgroundExecutors.displayName on every call, so the prefix follows that value
 * at the time of the call.
 */
package meta.info.brand.display.naming.label

import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

/** How the mod names itself in chat. */
class ClientInfo {
    companion object {
        fun getPrefix() = BackgroundExecutors.displayName
    }
}
