// Stand-in for the Xiaomi push SDK (MiPush), which no registry serves. No networking.
package com.xiaomi.mipush.sdk;

import java.util.List;

/** The result of a command sent to the push service; for a registration, the first argument is the reg id. */
public class MiPushCommandMessage {
    /**
     * Holds only arguments; SDK messages also carry a command and a result code.
     */
    private final List<String> commandArguments;

    public MiPushCommandMessage(List<String> commandArguments) {
        this.commandArguments = commandArguments;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
