package cics;

import gnp.ae.presentacion.ventanaMarco.AqSistema;
import gnp.tablas.TCodigoKMCTCDS;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Sustituto de la pasarela CICS para pruebas y desarrollo (la real no esta disponible aqui).
 * Escucha en localhost con el protocolo de AqStubClienteCics: lee un Properties (programa,
 * cabecera.*, datos.*) y responde con otro. Solo sabe ejecutar Kaelmabn: anade una linea al
 * log de abends y responde datos.codregre=8; cualquier otro programa recibe una respuesta de error.
 */
public class PasarelaCics {
	private final ServerSocket servidor;
	private final File log;

	/** Empieza a escuchar en localhost:puerto; los abends se anaden al fichero log */
	public PasarelaCics(int puerto, File log) throws IOException {
		this.log = log;
		servidor = new ServerSocket(puerto, 50, InetAddress.getLoopbackAddress());
		new Thread(new Runnable() {
			public void run() {
				atender();
			}
		}, "pasarela CICS " + puerto).start();
	}

	/** Deja de escuchar */
	public void detener() {
		try {
			servidor.close();
		} catch (IOException e) {
			System.out.println("Error en el metodo detener de PasarelaCics: " + e);
		}
	}

	private void atender() {
		while (!servidor.isClosed()) {
			try {
				Socket socket = servidor.accept();
				try {
					socket.setSoTimeout(30000);
					Properties peticion = new Properties();
					peticion.load(socket.getInputStream());
					ejecutar(peticion).store(socket.getOutputStream(), null);
				} finally {
					socket.close();
				}
			} catch (IOException e) {
				if (!servidor.isClosed()) {
					System.out.println("Error en la pasarela CICS: " + e);
				}
			}
		}
	}

	/** Ejecuta el programa pedido y devuelve la respuesta */
	private Properties ejecutar(Properties peticion) {
		Properties respuesta = new Properties();
		String programa = peticion.getProperty("programa");
		if (!"Kaelmabn".equals(programa)) {
			respuesta.setProperty("error", "programa desconocido: " + programa);
			return respuesta;
		}
		String linea = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
			+ " usuario=" + peticion.getProperty("cabecera.cdusuari", "")
			+ " aplicacion=" + peticion.getProperty("cabecera.cdaplic", "")
			+ " transacc=" + peticion.getProperty("datos.transacc", "")
			+ " cicserr=" + peticion.getProperty("datos.cicserr", "")
			+ " abenderr=" + peticion.getProperty("datos.abenderr", "");
		synchronized (this) {
			try {
				Writer salida = new OutputStreamWriter(new FileOutputStream(log, true), "UTF-8");
				try {
					salida.write(linea + System.lineSeparator());
				} finally {
					salida.close();
				}
				respuesta.setProperty("datos.codregre", "8");
			} catch (IOException e) {
				respuesta.setProperty("error", "no se ha podido escribir " + log + ": " + e);
			}
		}
		return respuesta;
	}

	/** Arranca la pasarela en el puerto del entorno; args[0] = fichero de log (opcional) */
	public static void main(String[] args) throws IOException {
		String clave = AqSistema.getCdEntorno() + "CICSGW";
		String direccion = new TCodigoKMCTCDS().getDescripcion(clave);
		if (direccion == null) {
			System.out.println("Error en PasarelaCics: falta " + clave + " en TCodigoKMCTCDS");
			System.exit(1);
		}
		int puerto = Integer.parseInt(direccion.substring(direccion.lastIndexOf(':') + 1).trim());
		File log = new File(args.length > 0 ? args[0] : System.getProperty("java.io.tmpdir") + File.separator + "cics-abends.log");
		new PasarelaCics(puerto, log);
		System.out.println("Pasarela CICS escuchando en localhost:" + puerto);
		System.out.println("Log de abends: " + log.getAbsolutePath());
	}
}
