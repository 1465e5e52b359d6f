/*
 * Runs the plugin that plugin.yml names through the stub server's main loop. Each test feeds
 * scripted lines on standard input and compares all printed output, which must start with enable
 * and end with disable.
 */
package cz.ralroza.fulldurability;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainActivityTest {
    // Compares what is printed, less formatting
    void assertPlays(String lines, String printed) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard input must be replaced before Server.main runs, because its Scanner reads
        // System.in.
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(null);
        // The regex strips each section sign with its colour code, the [FullDurability] tag,
        // "INFO: ... now " prefixes and dash runs, leaving only the message text.
        assertEquals("enable\n" + printed + "disable\n", out.toString("UTF-8").replaceAll("\u00a7.|\\[FullDurability]|INFO: .* now |---+", ""));
    }

    @Test
    public void blockBreaksOnlyWithItsPermission() throws Exception {
        // A click with item 269 reports whether the player may break the clicked block; a click
        // with item 1 prints nothing.
        assertPlays("break 1\ngrant fd.block.1\nbreak 1\nclick 1 269\nclick 2 269\nclick 1 1\n",
                "You don't have permissions to break this block!\nstays\nbroken\nYou can break this block!\nYou can't break this block!\n");
    }

    @Test
    public void commandAnswersPlayersOnly() throws Exception {
        // The console line gets the player-only message, then the usage line, because onCommand
        // returns false.
        assertPlays("/fulldurability\ngrant fd.block.1\n/fulldurability status 1\ngrant fd.status\n/fulldurability status 1\n/fulldurability help\nconsole /fulldurability\n",
                "Type /fulldurability help for help.\nYou don't have permissions for this command!\nYou can destroy block with id 1\nHelp for plugin FullDurability\n"
                + "/fulldurability status <id>       Can you destroy block <id>?\n/fulldurability help              Shows this help.\n\n"
                + "This command can only be run by a player.\n/fulldurability [status <id>|help]\n");
    }
}
