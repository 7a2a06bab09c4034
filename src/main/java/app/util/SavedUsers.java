/*
 * Keeps saved login accounts as <string name="..." timeSort="...">value</string> elements under a
 * <map> root in one XML file in the app's files directory. Each save, update and removal that
 * passes the empty-input checks is also sent to UserRecordStore. saveUser reads the existing
 * entries through loadUsers (SAX with UserXmlHandler). It then either adds an element through
 * addUser and upsertEntry, or changes one through updateUser, addUserPlain and updateEntry. Names
 * and values pass through StringShifter.encode before they reach the file. Edits parse the whole
 * file into a DOM, change it in memory and write it back through writeDocument; when the file is
 * missing, the add methods create it from a hand-built string instead.
 */
package app.util;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.SimpleUser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import app.base.BaseApplication;
import app.util2.FileUtils;
import app.util2.StringShifter;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Function： xml保存用户信息工具类
 */
public class SavedUsers {
    public static final String USERS_NAME = "com.torvenix.sdk.bmsdk_users";

    //增
    public static void addUser(String keyName, String value, String timeSort) {
        // Every method here builds this same path from the app files directory, so they must all
        // agree on the file name.
        File file = new File(BaseApplication.baseApplication.getFilesDir().getPath() + File.separator + "com.torvenix.sdk.bmsdk_users1.xml");
        if (file.exists()) {
            // upsertEntry takes (path, name, value, timeSort), which matches the order here.
            upsertEntry(file.getAbsolutePath(),
                    keyName,
                    value,
                    timeSort);
        } else {
            StringBuffer usersInfo = new StringBuffer();
            // keyName and value go into the markup unescaped, so they must not contain characters
            // such as < or a quote that would break the XML.
            usersInfo.append("<string name=\"").append(keyName).append("\" timeSort=\"")
                    .append(TextUtils.isEmpty(timeSort) ? String.valueOf(System.currentTimeMillis()) : timeSort).append("\">") //保存时间顺序
                    .append(value)
                    .append("</string>");
            FileUtils.writeFile(BaseApplication.baseApplication.getFilesDir().getPath() + File.separator + "com.torvenix.sdk.bmsdk_users1.xml",
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                            "<map>\n" +
                            usersInfo.toString() + "\n" +
                            "</map>");
        }
    }

    //增  没有做加密的 原样写入
    public static void addUserPlain(String keyName, String value, String timeSort) {
        File file = new File(BaseApplication.baseApplication.getFilesDir().getPath() + File.separator + "com.torvenix.sdk.bmsdk_users1.xml");
        if (file.exists()) {
            // updateEntry takes (path, name, timeSort, value), so value moves to the last position
            // here.
            updateEntry(file.getAbsolutePath(),
                    keyName,
                    timeSort,
                    value);
        } else {
            StringBuffer usersInfo = new StringBuffer();
            // Unlike addUser, the element created with a new file gets no timeSort attribute.
            usersInfo.append("<string name=\"").append(keyName).append("\">")
                    .append(value)
                    .append("</string>");
            FileUtils.writeFile(BaseApplication.baseApplication.getFilesDir().getPath() + File.separator + "com.torvenix.sdk.bmsdk_users1.xml",
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                            "<map>\n" +
                            usersInfo.toString() + "\n" +
                            "</map>");
        }
    }

    public static void removeUser(String key) {
        // An empty key returns before either store is touched, so UserRecordStore is not changed
        // either.
        if (TextUtils.isEmpty(key)) return;
        // Names in the file are stored in encoded form, so the key is encoded before comparison.
        String encodePreferenceName = StringShifter.encode(key);
        File file = new File(BaseApplication.baseApplication.getFilesDir().getPath() + File.separator + "com.torvenix.sdk.bmsdk_users1.xml");
        if (file.exists()) {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            try {
                DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
                Document document = builder.parse(file);
                NodeList stringNodes = document.getElementsByTagName("string");
                int count = stringNodes.getLength();
                for (int i = 0; i < count; i++) {
                    Element stringNode = (Element) stringNodes.item(i);
                    // An element without a name attribute leaves attr null. The exception then
                    // lands in the catch below and the file is not rewritten.
                    Attr attr = stringNode.getAttributeNode("name");
                    String nodeName = attr.getValue();
                    if (encodePreferenceName.equals(nodeName)) {
                        stringNode.getParentNode().removeChild(stringNode);
                    }
                }
                writeDocument(document, file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The record store entry is removed even when the file is missing or the XML edit failed.
        UserRecordStore.removeUser(key);
    }


    // 保存用户信息
    public static void saveUser(SimpleUser simpleUser) {
        // Both username and password must be non-empty; otherwise nothing is saved anywhere,
        // including UserRecordStore.
        if (TextUtils.isEmpty(simpleUser.getUsername()) || TextUtils.isEmpty(simpleUser.getPassword())) {
            return;
        } else {
            // loadUsers falls back to an empty list on failure and never returns null from its own
            // paths, so size() needs no null check.
            List<SimpleUser> users = loadUsers();
            if (users.size() > 0) {
                boolean alreadSaved = false;
                for (SimpleUser user :
                        users) {
                    // The match uses the username only; the password is not compared.
                    if (TextUtils.equals(user.getUsername(), simpleUser.getUsername())) {
                        alreadSaved = true;
                        break;
                    }
                }
                // An existing name goes to updateUser with a null timeSort, so simpleUser's
                // timeSort is used only when a new entry is added.
                if (alreadSaved)// 用户名已保存则更新
                    updateUser(simpleUser.getUsername(), simpleUser.getPassword(), null);
                else// 没有则添加进去
                    addUser(StringShifter.encode(simpleUser.getUsername()),
                            StringShifter.encode(simpleUser.getPassword()),
                            simpleUser.getTimeSort());
            } else {
                // 没有则添加进去
                addUser(StringShifter.encode(simpleUser.getUsername()),
                        StringShifter.encode(simpleUser.getPassword()),
                        simpleUser.getTimeSort());
            }
        }
        // 同步保存用户记录
        UserRecordStore.saveUser(simpleUser);
    }

    //改
    public static void updateUser(String username, String password, String timeSort) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        // Username, password and a non-empty timeSort are encoded here. They then go to
        // addUserPlain, which writes them without encoding them again.
        String key = StringShifter.encode(username);
        String value = StringShifter.encode(password);
        // _timeSort stays empty when timeSort is null or empty, which sends updateEntry down its
        // name-matching branch.
        String _timeSort = "";
        if (!TextUtils.isEmpty(timeSort)) {
            _timeSort = StringShifter.encode(timeSort);
        }
        // 不需要加密
        addUserPlain(key, value, _timeSort);
        // 同步修改用户记录
        UserRecordStore.updateUser(username, password, timeSort);
    }


    /**
     * 在userName相等的元素上追加timeSort或者更新timeSort的值,没有该用户节点时追加新节点,值为initialString
     */
    public static void upsertEntry(String xmlFileFullPath, String newUserName, String initialString, String timeSort) {

        // Parses the whole file; any parse, IO or null-node failure is printed and leaves the file
        // as it was.
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
            Document document = builder.parse(new File(xmlFileFullPath));
            // New elements are appended to the first <map>. If the file has none, map is null, the
            // append throws, and the catch below handles it.
            Node map = document.getElementsByTagName("map").item(0);
            NodeList list = document.getElementsByTagName("string");
            int length = list.getLength();
            for (int i = 0; i < length; i++) {
                Element node = (Element) list.item(i);
                String userName = node.getAttributeNode("name").getValue();
                // For a name already present, only the timeSort is set to now; initialString and
                // the timeSort argument are ignored, so the stored value stays as it was.
                if (newUserName.equals(userName)) {
                    if (node.hasAttribute("timeSort")) {
                        Attr attr = node.getAttributeNode("timeSort");
                        attr.setValue(System.currentTimeMillis() + "");
                    } else {
                        Attr attr = document.createAttribute("timeSort");
                        attr.setValue(System.currentTimeMillis() + "");
                        node.setAttributeNode(attr);
                    }
                    // Writes and returns on the first match, so any later element with the same
                    // name is left untouched.
                    writeDocument(document, xmlFileFullPath);
                    return;
                }
            }
            //没有，追加
            Element newUser = document.createElement("string");
            Attr userName = document.createAttribute("name");
            userName.setValue(newUserName);
            newUser.appendChild(document.createTextNode(initialString));
            newUser.setAttributeNode(userName);
            Attr timeAttr = document.createAttribute("timeSort");
            // For a new element, an empty timeSort falls back to the current time, as on addUser's
            // file-creation path.
            if (TextUtils.isEmpty(timeSort)) {
                timeAttr.setValue(System.currentTimeMillis() + "");
            } else {
                timeAttr.setValue(timeSort);
            }
            newUser.setAttributeNode(timeAttr);
            map.appendChild(newUser);
            writeDocument(document, xmlFileFullPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新指定xml文件
     */
    public static void updateEntry(String xmlFileFullPath, String newUserName, String timeSort, String value) {

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
            Document document = builder.parse(new File(xmlFileFullPath));
            NodeList list = document.getElementsByTagName("string");
            int count = list.getLength();
            for (int i = 0; i < count; i++) {
                Element node = (Element) list.item(i);
                // With a non-empty timeSort, that argument acts as the old name to look for. The
                // first element with that name is renamed to newUserName, its timeSort is set to
                // now, and the loop stops; value is not used on this branch.
                if (!TextUtils.isEmpty(timeSort)) {
                    Attr nameAttr = node.getAttributeNode("name");
                    String userName = nameAttr.getValue();
                    if (timeSort.equals(userName)) {
                        nameAttr.setValue(newUserName);
                        if (node.hasAttribute("timeSort")) {
                            Attr attr = node.getAttributeNode("timeSort");
                            attr.setValue(System.currentTimeMillis() + "");
                            break;
                        } else {
                            Attr attr = document.createAttribute("timeSort");
                            attr.setValue(System.currentTimeMillis() + "");
                            node.setAttributeNode(attr);
                            break;
                        }
                    }
                } else {
                    // With an empty timeSort, the element is matched by newUserName. If its text
                    // differs, the text is replaced and the loop stops. If the text is the same,
                    // only timeSort is refreshed and the loop goes on, so later duplicates are
                    // also stamped.
                    String userName = node.getAttributeNode("name").getValue();
                    if (newUserName.equals(userName) && !value.equals(node.getTextContent())) {
                        node.setTextContent(value);
                        if (node.hasAttribute("timeSort")) {
                            Attr attr = node.getAttributeNode("timeSort");
                            attr.setValue(System.currentTimeMillis() + "");
                            break;
                        } else {
                            Attr attr = document.createAttribute("timeSort");
                            attr.setValue(System.currentTimeMillis() + "");
                            node.setAttributeNode(attr);
                            break;
                        }
                    } else if (newUserName.equals(userName) && value.equals(node.getTextContent())) {
                        if (node.hasAttribute("timeSort")) {
                            Attr attr = node.getAttributeNode("timeSort");
                            attr.setValue(System.currentTimeMillis() + "");
                        } else {
                            Attr attr = document.createAttribute("timeSort");
                            attr.setValue(System.currentTimeMillis() + "");
                            node.setAttributeNode(attr);
                        }
                    }
                }
            }
            // No element is ever appended here, so a name that is not found adds nothing; the
            // document is still written back.
            writeDocument(document, xmlFileFullPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Serialises the DOM to the path as UTF-8, replacing the file's contents. Failures are printed
     * and swallowed, so callers cannot tell that the write failed.
     */
    public static void writeDocument(Document document, String xmlFileFullPath) {
        try {
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            DOMSource source = new DOMSource(document);
            StreamResult result = new StreamResult(new File(xmlFileFullPath));
            transformer.transform(source, result);
        } catch (Exception e) {
            System.out.println("更新" + xmlFileFullPath + "出错：" + e);
            e.printStackTrace();
        }
    }

    // 加载已保存的账号信息
    public static List<SimpleUser> loadUsers() {
        List<SimpleUser> users;
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        try {
            SAXParser parser = saxParserFactory.newSAXParser();
            UserXmlHandler handler = new UserXmlHandler();
            // A missing file raises a FileNotFoundException, which is an IOException; it is
            // printed and the method returns an empty list.
            parser.parse(new File(BaseApplication.baseApplication.getFilesDir().getPath()
                    + File.separator + "com.torvenix.sdk.bmsdk_users1.xml"), handler);
            users = handler.users;
            // A null list from the handler becomes an empty list, so callers always get a list
            // back from this path.
            if (null != users) {
                return users;
            } else {
                return new ArrayList<>();
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
            // A SAXException means the file could not be parsed as XML. The file is then deleted,
            // so the next addUser builds a new one, and every saved entry in it is lost.
            File file = new File(BaseApplication.baseApplication.getFilesDir().getPath()
                    + File.separator + "com.torvenix.sdk.bmsdk_users1.xml");
            if (file.exists()) {
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
