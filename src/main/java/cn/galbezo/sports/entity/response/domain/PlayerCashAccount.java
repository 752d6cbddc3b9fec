/*
 * Serializable holder for an account that income is paid out to, with its name, number and type.
 * All three are plain strings that the bean accessors set and return as given, with no checks.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

/**
 * An account a player withdraws income to.
 */
public class PlayerCashAccount implements Serializable {

    /**
     * A fixed version id, so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 6712398800127544108L;
    private String accountName;
    private String accountNumber;
    private String accountType;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
