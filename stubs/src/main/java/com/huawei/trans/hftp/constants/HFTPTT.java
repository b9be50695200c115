// Stand-in for the HFTP host's transfer types (com.huawei.trans.hftp); not part of the product.
package com.huawei.trans.hftp.constants;

public enum HFTPTT {
    /** from the NE to this host */
    UPLOAD
}
