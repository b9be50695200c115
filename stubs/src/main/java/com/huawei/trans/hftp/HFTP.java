// Stand-in for the HFTP host's transfer (com.huawei.trans.hftp); not part of the product. An upload
// copies each source file from the NE's file folder (plain device stand-in NetworkDevices) to its sink.
package com.huawei.trans.hftp;

import com.huawei.trans.hftp.constants.HFTPTT;
import com.huawei.trans.hftp.error.HFTPException;
import com.huawei.trans.hftp.packets.HFTPInitPacketFactory;
import com.huawei.trans.hftp.packets.HFTPUploadDataPacketFactory;
import com.huawei.trans.hftp.packets.PacketFactories;
import com.huawei.uflight.necomm.NetworkDevices;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class HFTP {
    /** the packet factories are not registered */
    public static final int NOT_INITIALIZED = 1;

    /** the NE has no open channel */
    public static final int NOT_CONNECTED = 2;

    /** the NE has no such file */
    public static final int NO_SOURCE = 3;

    /** the sink cannot be written */
    public static final int WRITE_FAILED = 4;

    private final int neId;

    private final List<FTU> units;

    private final HFTPTT type;

    public HFTP(int neId, List<FTU> units, HFTPTT type) {
        this.neId = neId;
        this.units = units;
        this.type = type;
    }

    /**
     * @return 0 when every file is transferred
     */
    public int execute() throws HFTPException {
        if (!PacketFactories.isRegistered(HFTPInitPacketFactory.TYPE)
            || !PacketFactories.isRegistered(HFTPUploadDataPacketFactory.TYPE)) {
            throw new HFTPException(NOT_INITIALIZED, "HFTP packet factories are not registered");
        }
        if (TEQxCommuMgr.instance().getNECommuInfo(neId) == null) {
            throw new HFTPException(NOT_CONNECTED, "NE " + neId + " is not connected");
        }
        for (FTU unit : units) {
            NetworkDevices.record("hftp " + type + " " + neId + " " + unit.getSourceFile() + " -> " + unit.getSinkFile());
            File folder = NetworkDevices.files(neId);
            File source = folder == null ? null : new File(folder, unit.getSourceFile());
            if (source == null || !source.isFile()) {
                throw new HFTPException(NO_SOURCE, "NE " + neId + " has no file " + unit.getSourceFile());
            }
            File sink = new File(unit.getSinkFile());
            try {
                if (sink.getAbsoluteFile().getParentFile() != null) {
                    Files.createDirectories(sink.getAbsoluteFile().getParentFile().toPath());
                }
                Files.copy(source.toPath(), sink.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new HFTPException(WRITE_FAILED, "cannot write " + sink + ": " + e.getMessage());
            }
        }
        return 0;
    }
}
