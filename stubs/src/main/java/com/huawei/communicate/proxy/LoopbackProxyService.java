// Stand-in for the messaging host's message channel (com.huawei.communicate); not part of the product.
// Requests arrive as frames on a loopback TCP port (MDPIP/MDPPort of the configuration); responses
// go back on the same connection. Requests this process sends go to the peer process that serves
// the command (see NemgrPeer).
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.FStructCodec;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.receive.ILiteReceiver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.commustru.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoopbackProxyService implements IProxyService {
    private static final Logger LOGGER = LoggerFactory.getLogger(LoopbackProxyService.class);

    /** error code of sendMessage when no process serves the command */
    public static final int NO_PEER = -1;

    private final ProcessInfo procInfo;

    private final Map<Integer, ILiteReceiver> receivers = new ConcurrentHashMap<>();

    private final Map<String, DataOutputStream> pending = new ConcurrentHashMap<>();

    private ServerSocket serverSocket;

    LoopbackProxyService(ProcessInfo procInfo) {
        this.procInfo = procInfo;
    }

    synchronized void ensureListening() {
        String port = Configuration.getInstance().getProperty("MDPPort");
        if (serverSocket != null || port == null) {
            return;
        }
        String ip = Configuration.getInstance().getProperty("MDPIP");
        try {
            serverSocket = new ServerSocket(Integer.parseInt(port.trim()), 50,
                InetAddress.getByName(ip == null ? "127.0.0.1" : ip));
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on " + ip + ":" + port, e);
        }
        LOGGER.info("{} accepts messages on {}", procInfo, serverSocket.getLocalSocketAddress());
        Thread acceptor = new Thread(this::acceptLoop, "msg-accept-" + serverSocket.getLocalPort());
        acceptor.start();
    }

    /**
     * The port this process accepts messages on, or -1 when not listening.
     */
    public synchronized int getLocalPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "msg-conn-" + socket.getPort());
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                LOGGER.error("accept failed", e);
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            while (true) {
                MSGPacketExt packet = MSGPacketExt.readFrom(in);
                deliver(packet, out);
            }
        } catch (EOFException e) {
            LOGGER.debug("peer closed the connection");
        } catch (IOException e) {
            LOGGER.error("connection failed", e);
        }
    }

    private void deliver(MSGPacketExt packet, DataOutputStream out) {
        MSGHead head = packet.mheader;
        LOGGER.info("received {} ({} bytes)", head, packet.getData().length);
        pending.put(key(head.senderProcID, head.senderProcHandle, head.sequence), out);
        ILiteReceiver receiver = receivers.get(head.cmdCode);
        if (receiver == null) {
            LOGGER.error("no receiver for command 0x{}", Integer.toHexString(head.cmdCode));
            sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(head), null);
            return;
        }
        receiver.receiveMessage(packet);
    }

    private static String key(char procId, char procHandle, int sequence) {
        return (int) procId + "/" + (int) procHandle + "/" + sequence;
    }

    @Override
    public void addMessageListener(int cmdCode, ILiteReceiver receiver) {
        receivers.put(cmdCode, receiver);
    }

    @Override
    public void sendResponseMessage(MSGHead head, FStruct body) {
        DataOutputStream out = pending.remove(key(head.receiverProcID, head.receiverProcHandle, head.sequence));
        if (out == null) {
            LOGGER.error("no request waits for the response {}", head);
            return;
        }
        try {
            new MSGPacketExt(head, body == null ? new byte[0] : FStructCodec.encode(body)).writeTo(out);
        } catch (IOException e) {
            LOGGER.error("cannot send the response " + head, e);
        }
    }

    @Override
    public int sendMessage(int cmdCode, int dest, FStruct req, FStruct rsp, int timeoutSeconds) {
        NemgrPeer peer = NemgrPeer.servingCommand(cmdCode);
        if (peer == null) {
            LOGGER.error("no process serves command {}", cmdCode);
            return NO_PEER;
        }
        byte[] answer = peer.answer(dest, FStructCodec.encode(req));
        FStructCodec.decode(answer, rsp);
        return 0;
    }
}
