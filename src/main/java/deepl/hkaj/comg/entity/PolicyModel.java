/*
 * Plain data holder with an integer code, a message and a nested Obj carrying privContent; three
 * constants name particular code values.
 */
package deepl.hkaj.comg.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE=1;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
