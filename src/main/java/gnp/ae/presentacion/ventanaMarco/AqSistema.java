package gnp.ae.presentacion.ventanaMarco;

import javax.swing.JFrame;

/**
 * Datos de la sesion del marco: codigo de entorno (clave de las tablas de codigos), usuario y
 * ventana marco. Sin preparacion previa el entorno es "D", el usuario el del sistema operativo
 * y no hay ventana marco.
 */
public class AqSistema {
	private static String cdEntorno = "D";
	private static String cdUsuario = System.getProperty("user.name");
	private static JFrame ventanaMarco = null;

	public static String getCdEntorno() {
		return cdEntorno;
	}

	public static String getCdUsuario() {
		return cdUsuario;
	}

	public static JFrame getVentanaMarco() {
		return ventanaMarco;
	}

	public static void setCdEntorno(String entorno) {
		cdEntorno = entorno;
	}

	public static void setCdUsuario(String usuario) {
		cdUsuario = usuario;
	}

	public static void setVentanaMarco(JFrame ventana) {
		ventanaMarco = ventana;
	}
}
