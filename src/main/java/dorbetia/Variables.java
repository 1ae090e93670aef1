/*
 * Holds package-wide static strings, each starting empty, that the package's classes share as
 * common state. ImageProcess.toBufferedImage decodes imgString, so Base64 text must be stored
 * there before that call.
 */
package dorbetia;

import javax.swing.JFrame;

public abstract class Variables extends JFrame{
    static String server = "";
    static String user = "";
    static String pass = "";
    static String dir = "";
    static String name = "";
    static String initial = "";
    static String biog = "";
    static String designation = "";
    static String dept = "";
    static String university = "";
    static String universityAddress = "";
    static String office = "";
    static String officehours = "";
    static String phone = "";
    static String email = "";
    static String resumelink = "";
    static String education = "";
    static String professional = "";
    static String awards = "";
    static String imgExtension = "";
    static String imgString = "";
}
