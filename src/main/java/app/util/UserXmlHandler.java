/*
 * A SAX handler that builds users from the saved-users XML as the parser streams through it.
 * startElement, on each string element, records its name and timeSort attributes and opens a fresh
 * text buffer. characters appends text to that buffer. endElement decodes the name and the text
 * with StringShifter, adds the user to users and closes the buffer. Callers read users after
 * parsing ends.
 */
package app.util;

import com.torvenix.pellanix.basecommons.bean.SimpleUser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringShifter;

/**
 * Reads the saved-users file that SavedUsers writes: each
 * {@code <string name="encoded user" timeSort="...">encoded password</string>} becomes a SimpleUser
 * with its name and password decoded.
 */
public class UserXmlHandler extends DefaultHandler {
    public List<SimpleUser> users = new ArrayList<>();
    private String name;
    private String timeSort;
    private StringBuilder value;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("string".equals(qName)) {
            name = attributes.getValue("name");
            timeSort = attributes.getValue("timeSort");
            value = new StringBuilder();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Text outside a string element, such as whitespace between elements, is skipped because
        // no buffer is open; inside one, SAX may deliver the text in several chunks, so they are
        // appended.
        if (value != null) {
            value.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("string".equals(qName) && value != null) {
            SimpleUser user = new SimpleUser(StringShifter.decode(name), StringShifter.decode(value.toString()));
            user.setTimeSort(timeSort);
            users.add(user);
            // Closing the buffer keeps later text from attaching to this user and stops a second
            // end tag from adding it twice.
            value = null;
        }
    }
}
