// Stands in for the app's real server: one account as the stand-in keeps it in memory.
package stubs.server;

import java.math.BigDecimal;

/**
 * An account. Tests may read the fields to check what the stand-in holds.
 */
public class User {
    /** Personal account (userType 1); enterprise accounts are 2. */
    public static final int PERSONAL = 1;
    public static final int ENTERPRISE = 2;

    public final long id;
    public final String phone;
    public String password;
    public int userType;
    public String companyName;
    public String countryCode;
    public String countryNation;
    public String nickName;
    public String avatar;
    public String wechatUserId;
    public BigDecimal balance = BigDecimal.ZERO;
    /** Null until the user sets a pay password. */
    public String payPassword;
    /** 1 = orders are paid from the balance by themselves (auto-pay), 0 = off. */
    public int autoPay;
    /** The level picture shown on the user card (null: the app's own by user type). */
    public String userLevelPic;
    /** Credit line and what of it is used; the amount billed for settlement. */
    public BigDecimal creditLine = BigDecimal.ZERO;
    public BigDecimal usedCredit = BigDecimal.ZERO;
    public BigDecimal settleAmount = BigDecimal.ZERO;
    /** 1 = a distributor; the distributor whose sub-user this user is (0 none). */
    public int isDistribution;
    public long distributionParentId;
    /** 0 = nothing pending; any other value makes the app ask the user to certify. */
    public int status;
    /** The push token the last log-in sent ("" or null: none). */
    public String deviceToken;

    public User(long id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    public String chatId() {
        return "u" + id;
    }
}
