/*
 * Tests how BusinessFactoryECM picks the RMI address for its business objects, each test building
 * a fresh factory from its own Properties. The ServidorEmTeste class rule wraps the whole class,
 * so all three tests share it. A per-BO "host,port" entry should win over the ecm.rmi.ip and
 * ecm.rmi.porta defaults.
 */
package br.com.fenlavel.factory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import br.com.fenlavel.api.ecm.ServidorEmTeste;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.Properties;

import org.junit.ClassRule;
import org.junit.Test;

public class BusinessFactoryECMTest {

	@ClassRule
	public static ServidorEmTeste servidor = new ServidorEmTeste();

	/**
	 * Reads the arguments as key, value, key, value; an odd count throws
	 * ArrayIndexOutOfBoundsException at the last key.
	 */
	private static BusinessFactoryECM fabrica(String... chavesEValores) {
		Properties parametros = new Properties();
		for (int i = 0; i < chavesEValores.length; i += 2) {
			parametros.put(chavesEValores[i], chavesEValores[i + 1]);
		}
		BusinessFactoryECM fabrica = new BusinessFactoryECM();
		fabrica.setParametrosConfiguracaoRMI(parametros);
		return fabrica;
	}

	@Test
	public void resolvePeloIpEPelaPortaPadrao() throws Exception {
		assertNotNull(fabrica("ecm.rmi.ip", "127.0.0.1", "ecm.rmi.porta", "8025").getPastaBO());
	}

	@Test
	public void hostEPortaDoBOValemSobreOsPadroes() throws Exception {
		assertNotNull(fabrica("ProfileBO", "127.0.0.1,8025", "ecm.rmi.porta", "1").getProfileBO());
	}

	@Test
	public void usaAPortaPadraoConfigurada() throws Exception {
		// Port 0 asks the system for a free loopback port, and the try closes the socket at once,
		// leaving nothing listening there.
		int portaFechada;
		try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
			portaFechada = socket.getLocalPort();
		}
		assertThrows(RemoteException.class, fabrica("ecm.rmi.porta", String.valueOf(portaFechada))::getProfileBO);
	}
}
