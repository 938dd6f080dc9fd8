/*
 * Stand-in environment for the Kerberos client of core: the real Apache Kerby KDC run
 * in-process, with principals "client" and "redis/localhost", their keytabs, krb5.conf and a JAAS
 * file (entries "client" and "server") in one work folder, and the AUTHEXT server stand-in
 * logged in as redis/localhost. main starts both and keeps them running; its settings are the
 * system properties kdc.realm, kdc.port, authext.port and kerberos.workdir.
 */
package org.belmezo.stubs.authext;

import java.io.File;
import java.nio.file.Files;

import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;

public class KerberosStandIn implements AutoCloseable {

    private final SimpleKdcServer kdc;

    private final AuthextServer server;

    private final File workDir;

    public KerberosStandIn(File workDir, String realm, int kdcPort, int authextPort) throws Exception {
        this.workDir = workDir;
        workDir.mkdirs();
        kdc = new SimpleKdcServer();
        kdc.setWorkDir(workDir);
        kdc.setKdcRealm(realm);
        kdc.setKdcHost("localhost");
        kdc.setKdcTcpPort(kdcPort);
        kdc.setAllowUdp(false);
        kdc.init();
        kdc.start();
        File clientKeytab = new File(workDir, "client.keytab");
        File serviceKeytab = new File(workDir, "redis.keytab");
        clientKeytab.delete();
        serviceKeytab.delete();
        kdc.createAndExportPrincipals(clientKeytab, "client");
        kdc.createAndExportPrincipals(serviceKeytab, "redis/localhost");
        Files.writeString(getJaasConf().toPath(),
                entry("client", clientKeytab, "client@" + realm, "") + entry("server", serviceKeytab,
                        "redis/localhost@" + realm, " isInitiator=false"));
        System.setProperty("java.security.krb5.conf", getKrb5Conf().getAbsolutePath());
        System.setProperty("java.security.auth.login.config", getJaasConf().getAbsolutePath());
        server = new AuthextServer("server", authextPort);
    }

    private static String entry(String name, File keytab, String principal, String options) {
        return name + " {\n  com.sun.security.auth.module.Krb5LoginModule required useKeyTab=true keyTab=\""
                + keytab.getAbsolutePath() + "\" principal=\"" + principal + "\" storeKey=true doNotPrompt=true"
                + options + ";\n};\n";
    }

    public File getKrb5Conf() {
        return new File(workDir, "krb5.conf");
    }

    public File getJaasConf() {
        return new File(workDir, "jaas.conf");
    }

    public int getAuthextPort() {
        return server.getPort();
    }

    @Override
    public void close() throws Exception {
        server.close();
        kdc.stop();
    }

    public static void main(String[] args) throws Exception {
        KerberosStandIn standIn = new KerberosStandIn(
                new File(System.getProperty("kerberos.workdir", "target/kerberos")).getAbsoluteFile(),
                System.getProperty("kdc.realm", "EXAMPLE.COM"), Integer.getInteger("kdc.port", 8088),
                Integer.getInteger("authext.port", 6380));
        System.out.println("KDC and AUTHEXT server running; AUTHEXT server at redis://127.0.0.1:" + standIn.getAuthextPort());
        System.out.println("krb5.conf: " + standIn.getKrb5Conf());
        System.out.println("JAAS file: " + standIn.getJaasConf());
        Thread.currentThread().join();
    }
}
