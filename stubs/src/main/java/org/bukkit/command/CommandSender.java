// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
    private final boolean operator;
    private final List<String> messages;

    public CommandSender(boolean operator, List<String> messages) {
        this.operator = operator;
        this.messages = messages;
    }

    /**
     * Ignores the name, unlike Bukkit, which checks that permission.
     */
    public boolean hasPermission(String name) {
        return this.operator;
    }

    public void sendMessage(String message) {
        this.messages.add(message);
    }
}
