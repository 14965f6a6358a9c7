package gnp.ae.distribucion.analizadorIDL;

import gnp.ae.distribucion.AqInterfazEnvioAsincrono;
import gnp.ae.distribucion.AqMensajeIda;
import gnp.ae.distribucion.AqMensajeVta;
import gnp.ae.presentacion.ventanaMarco.AqSistema;
import gnp.tablas.TCodigoKMCTCDS;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Properties;

/**
 * Base de los stubs generados: envia un programa a la pasarela CICS del entorno (tabla
 * TCodigoKMCTCDS, clave entorno + "CICSGW" = host:puerto). Protocolo: una conexion TCP; el
 * cliente envia un Properties (programa, vacontraSM, cabecera.*, datos.*) y cierra su salida;
 * la pasarela responde con otro Properties (datos.* o error) y cierra.
 */
public class AqStubClienteCics {
	private AqInterfazEnvioAsincrono receptor;
	private boolean conexionWeb = false;
	private String vacontraSM;

	/** Registra quien recibira las respuestas asincronas */
	public void establecerEnvioAsincrono(AqInterfazEnvioAsincrono aReceptor) {
		receptor = aReceptor;
	}

	/** Indica si es una conexion web */
	public void setConexionWeb(boolean aConexionWeb) {
		conexionWeb = aConexionWeb;
	}

	/** Establece el Id de sesion (web) */
	public void setVacontraSM(String aVacontraSM) {
		vacontraSM = aVacontraSM;
	}

	/** Envia el programa en otro hilo; la respuesta llega al receptor registrado */
	public void envioAsincrono(final AqMensajeIda ida, final AqStubClienteCics stub, final AqMensajeVta vta, final String programa) {
		final AqInterfazEnvioAsincrono destino = receptor;
		if (destino != null) {
			destino.incrementarContador();
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					enviar(ida, vta, programa);
					if (destino != null) {
						destino.respuestaServicioAsincrono(ida, stub, vta);
					}
				} finally {
					if (destino != null) {
						destino.decrementarContador();
					}
				}
			}
		}, "envio " + programa).start();
	}

	/** Envia la peticion y rellena vta con la respuesta; los fallos se informan por consola */
	private void enviar(AqMensajeIda ida, AqMensajeVta vta, String programa) {
		try {
			Properties peticion = new Properties();
			peticion.setProperty("programa", programa);
			if (conexionWeb) {
				if (vacontraSM != null) {
					peticion.setProperty("vacontraSM", vacontraSM);
				}
			} else if (ida.getCabeceraArquitectura().getCdusuari().trim().length() == 0 && AqSistema.getCdUsuario() != null) {
				ida.getCabeceraArquitectura().setCdusuari(AqSistema.getCdUsuario());
			}
			for (Map.Entry<String, String> campo : ida.getCabeceraArquitectura().getCampos().entrySet()) {
				peticion.setProperty("cabecera." + campo.getKey(), campo.getValue());
			}
			Properties datos = new Properties();
			ida.escribirDatos(datos);
			for (String nombre : datos.stringPropertyNames()) {
				peticion.setProperty("datos." + nombre, datos.getProperty(nombre));
			}

			String clave = AqSistema.getCdEntorno() + "CICSGW";
			String direccion = new TCodigoKMCTCDS().getDescripcion(clave);
			if (direccion == null || direccion.lastIndexOf(':') < 0) {
				throw new IllegalStateException("falta la direccion de la pasarela CICS (" + clave + ")");
			}
			int separador = direccion.lastIndexOf(':');
			Properties respuesta = new Properties();
			Socket socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(direccion.substring(0, separador).trim(), Integer.parseInt(direccion.substring(separador + 1).trim())), 10000);
				socket.setSoTimeout(60000);
				peticion.store(socket.getOutputStream(), null);
				socket.shutdownOutput();
				respuesta.load(socket.getInputStream());
			} finally {
				socket.close();
			}

			if (respuesta.getProperty("error") != null) {
				System.out.println("Error en el programa " + programa + " del CICS: " + respuesta.getProperty("error"));
			}
			Properties datosVta = new Properties();
			for (String nombre : respuesta.stringPropertyNames()) {
				if (nombre.startsWith("datos.")) {
					datosVta.setProperty(nombre.substring(6), respuesta.getProperty(nombre));
				}
			}
			vta.leerDatos(datosVta);
		} catch (Exception e) {
			System.out.println("Error en el metodo envioAsincrono de AqStubClienteCics (" + programa + "): " + e);
		}
	}
}
