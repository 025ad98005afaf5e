/*
 * Each line is first skipped if blank or starting with "#", then echoed after "> ", then split
 * into words and handed to act, which maps the first word to one Host call. The script path comes
 * from the host.script property, which Start sets before running this class, and standard input is
 * used when it is absent. A failing action is reported and the loop goes on, so one bad line does
 * not end the session. The Host is closed in the finally block whether the input ends, quit or
 * exit is typed, or something outside the per-line catch throws.
 */
package com.za.education.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One run of the app for the start program: launches the launcher activity, then carries out one
 * typed action a line and prints the screen after each (see README, "Starting the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {

    @Test
    public void run() throws Exception {
        // The Host writes its own reports to the stream it is given, here the same standard output
        // the session prints to.
        Host host = new Host(System.out);
        try {
            System.out.println("[host] stub backend at " + host.server.baseUrl());
            host.launch();
            host.settle();
            host.show();
            String script = System.getProperty("host.script");
            BufferedReader in = new BufferedReader(script != null
                    ? new FileReader(script) : new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // Leaving the loop still runs the finally block, so the Host is closed on quit as
                // on end of input.
                if (line.equals("quit") || line.equals("exit")) {
                    break;
                }
                // Catching Throwable keeps the session alive after assertion errors, bad numbers
                // or missing arguments, which act raises as IndexOutOfBoundsException or
                // NumberFormatException.
                try {
                    act(host, line);
                } catch (Throwable e) {
                    System.out.println("[error] " + e);
                    // For a wrapping exception the wrapped cause's frames are printed, at most the
                    // first six, to keep the output short.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    StackTraceElement[] trace = cause.getStackTrace();
                    for (int i = 0; i < Math.min(6, trace.length); i++) {
                        System.out.println("    at " + trace[i]);
                    }
                }
                // This is a prefix test, so any line starting with those letters skips the
                // automatic screen dump that follows every other action.
                if (!line.startsWith("show") && !line.startsWith("shot")) {
                    host.show();
                }
            }
        } finally {
            host.close();
        }
    }

    /**
     * Arguments are read by position from the words after the verb; for example "open
     * /service/enterprise/auth UserType=EXPERT" calls open with the route and the one-element
     * array ["UserType=EXPERT"].
     */
    static void act(Host host, String line) throws Exception {
        List<String> words = split(line);
        String verb = words.get(0);
        List<String> rest = words.subList(1, words.size());
        switch (verb) {
            case "open":
                host.open(rest.get(0), rest.subList(1, rest.size()).toArray(new String[0]));
                break;
            case "tap":
                // Several words are joined back with single spaces, so wider spacing inside a
                // label needs double quotes to survive.
                host.tap(String.join(" ", rest));
                break;
            case "type":
                host.type(rest.get(0), String.join(" ", rest.subList(1, rest.size())));
                break;
            case "back":
                host.back();
                break;
            case "pick":
                // With one argument the first parameter is null and the number comes from that
                // single argument; with two, the first word is passed as given.
                if (rest.size() == 1) {
                    host.pick(null, Integer.parseInt(rest.get(0)));
                } else {
                    host.pick(rest.get(0), Integer.parseInt(rest.get(1)));
                }
                break;
            case "dialog":
                host.dialog(String.join(" ", rest));
                break;
            case "wait":
                // Without an argument the settle limit is 15000; otherwise the argument is parsed
                // as a long.
                host.settle(rest.isEmpty() ? 15000 : Long.parseLong(rest.get(0)));
                break;
            case "show":
                host.show();
                break;
            case "shot":
                // The screen is settled for up to 2000 before the capture, so pending work can
                // finish first.
                host.settle(2000);
                host.shot(rest.get(0));
                break;
            case "location":
                host.location(Double.parseDouble(rest.get(0)), Double.parseDouble(rest.get(1)),
                        String.join(" ", rest.subList(2, rest.size())));
                break;
            case "picture":
                host.picture(new java.io.File(rest.get(0)));
                break;
            // The payload is cut from the raw line rather than taken from the split words, because
            // split drops every double-quote character and would spoil the JSON.
            case "push":
                // the payload is JSON: the rest of the line as typed, quotes and all
                host.push(line.substring(verb.length()).trim());
                break;
            case "scan":
                host.scan(String.join(" ", rest));
                break;
            case "call":
                host.call(rest.get(0), rest.get(1), rest.get(2));
                break;
            case "notification":
                host.openNotification();
                break;
            case "upgrade":
                host.upgrade(Integer.parseInt(rest.get(0)));
                break;
            case "video":
                host.video(new java.io.File(rest.get(0)));
                break;
            case "search":
                host.search(rest.get(0), String.join(" ", rest.subList(1, rest.size())));
                break;
            case "poi":
                host.poi(Double.parseDouble(rest.get(0)), Double.parseDouble(rest.get(1)), String.join(" ", rest.subList(2, rest.size())));
                host.settle();
                break;
            case "marker":
                host.marker(Integer.parseInt(rest.get(0)));
                break;
            // A line made only of quotes, such as "\"\"", reaches here with an empty verb, since
            // split then returns a single empty word.
            default:
                throw new IllegalArgumentException("unknown action " + verb);
        }
    }

    /** Words split on blanks; a "double-quoted part" stays one word. */
    static List<String> split(String line) {
        // Only the space character separates words; tabs stay inside a word. For example, "type
        // edt_name \"a b\"" gives [type, edt_name, a b].
        List<String> words = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                // The quote characters themselves are never kept, and an unclosed quote makes the
                // rest of the line one word.
                quoted = !quoted;
            } else if (c == ' ' && !quoted) {
                if (cur.length() > 0) {
                    words.add(cur.toString());
                    cur.setLength(0);
                }
            } else {
                cur.append(c);
            }
        }
        if (cur.length() > 0) {
            words.add(cur.toString());
        }
        // The single empty word lets act call get(0) without failing on a line that yields no
        // words.
        return words.isEmpty() ? Arrays.asList("") : words;
    }
}
