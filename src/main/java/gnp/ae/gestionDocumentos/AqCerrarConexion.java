package gnp.ae.gestionDocumentos;

/** Clase hilo que cierra la conexi&oacute;n abierta al archivo remoto
 */

public class AqCerrarConexion extends Thread {

	
	/**	Constructor de la clase; arranca el hilo.
	 */
	public AqCerrarConexion() {
		super();
		start();
	}

	/** M&eacute;todo que da de baja la sesi&oacute;n con FileNet.
	 @return 2 si el logoff devuelve 2, 3 en cualquier otro caso.
	 */
	public int ejecutarLogout() {

		AqGestionDocumentosStub interfaz = new AqGestionDocumentosStub();
		int ret = interfaz.logoff();
		if ( ret == 2 )
			return 2;
		else
			return 3;
	}

	/**	C&oacute;mo procesa el thread.
	 */
	public void run() {
		ejecutarLogout();
	}
}
