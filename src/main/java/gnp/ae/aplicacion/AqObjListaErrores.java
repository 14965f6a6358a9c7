/*
 * Builds an exception that holds a list of decoded messages; each message code is looked up in a
 * message table class whose name is built from the application code and loaded by reflection. The
 * array constructor stores parallel arrays and then decodes each entry in inicio, while the
 * single-code constructors decode one code straight into a one-element array. Decoding reads the
 * text and severity and replaces each $ in the text with up to three parameters; lookup failures
 * fall back to "Mensaje: <code>" and do not throw. The indexed getters read the results.
 */
package gnp.ae.aplicacion;

import gnp.ae.datos.AqItemMensaje;
import gnp.ae.datos.AqTablaMensajes;
import gnp.ae.presentacion.ventanaMarco.AqSistema;

/**
 * Exception holding the decoded messages in Mensajes: one per entry of regMensajes, or the one
 * message of a single-code constructor.
 */
public class AqObjListaErrores extends Exception{
	protected int[] regMensajes;
	protected String[] regParam1;
	protected String[] regParam2;
	protected String[] regParam3;
	protected String[] coAplicacion;
	protected String coEntorno;
	
	/**
	 * Stays null after the no-argument constructor, so the indexed getters then throw
	 * NullPointerException.
	 */
	public AqObjMensaje[] Mensajes = null;
	
	public AqObjListaErrores () {
		super();
	}
	
	/**
	 * The five arrays are parallel and each must be at least as long as regMensajes; a shorter or
	 * null array raises an exception that inicio catches, leaving the remaining entries null.
	 */
	public AqObjListaErrores (int[] regMensajes, String coAplicacion[], String regParam1[], String regParam2[], String regParam3[]) {
		super();
		this.coAplicacion = coAplicacion;
		coEntorno = AqSistema.getCdEntorno();
		this.regMensajes = regMensajes;
		this.regParam1 = regParam1;
		this.regParam2 = regParam2;
		this.regParam3 = regParam3;
		// Must run after the fields are assigned, because inicio reads them.
		inicio();
	}
	
	public AqObjListaErrores (int coMensaje, String coAplicacion) {
		super();
		coEntorno = AqSistema.getCdEntorno();
		Mensajes = new AqObjMensaje[] {descodificaMensaje (coMensaje, coAplicacion, null, null, null)};
	}

	public AqObjListaErrores (int coMensaje, String coAplicacion, String param1) {
		super();
		coEntorno = AqSistema.getCdEntorno();
		Mensajes = new AqObjMensaje[] {descodificaMensaje (coMensaje, coAplicacion, param1, null, null)};
	}

	public AqObjListaErrores (int coMensaje, String coAplicacion, String param1, String param2) {
		super();
		coEntorno = AqSistema.getCdEntorno();
		Mensajes = new AqObjMensaje[] {descodificaMensaje (coMensaje, coAplicacion, param1, param2, null)};
	}

	public AqObjListaErrores (int coMensaje, String coAplicacion, String param1, String param2, String param3) {
		super();
		coEntorno = AqSistema.getCdEntorno();
		Mensajes = new AqObjMensaje[] {descodificaMensaje (coMensaje, coAplicacion, param1, param2, param3)};
	}


	/**
	 * The class name is the fixed prefix, the application code and "TERT" joined together; with
	 * coAplicacion "01" it is gnp.tablas.TablaK01TERT.
	 */
	protected AqObjMensaje descodificaMensaje (int coMensaje, String coAplicacion, String param1, String param2, String param3) {
		AqObjMensaje mensaje = new AqObjMensaje();
		mensaje.setCoMensaje(coMensaje);
		try {
			String noTabla = "gnp.tablas.TablaK" + coAplicacion + "TERT";
			if (noTabla.compareTo("-1")==0) {
				mensaje.setDsMensaje ("Mensaje: " + coMensaje);
				return mensaje;
			}
			// The class needs an accessible no-argument constructor; a class that is not an
			// AqTablaMensajes raises ClassCastException, which none of the catches below handles.
			AqTablaMensajes unaTablaMensaje = (AqTablaMensajes) Class.forName(noTabla).newInstance();
			AqItemMensaje info = (AqItemMensaje) unaTablaMensaje.getInfo(coMensaje);
			// When the code is not in the table, the severity keeps its default of 0.
			if (info != null) {
				mensaje.setDsMensaje(info.dsMensaje);
				mensaje.setSeveridad(info.inSeveridad);
				formateaDescripcion(mensaje, param1, param2, param3);
			} else mensaje.setDsMensaje("Mensaje: " + coMensaje + " . No existe descripción");
		} catch (java.lang.ClassNotFoundException e) {
			mensaje.setDsMensaje("Mensaje: " + coMensaje);
		} catch (java.lang.InstantiationException e) {
			mensaje.setDsMensaje("Mensaje: " + coMensaje);
		} catch (java.lang.IllegalAccessException e) {
			mensaje.setDsMensaje("Mensaje: " + coMensaje);
		}
		return mensaje;	
	}
	
	/**
	 * Replaces each $ in order with param1, param2 and param3; the fourth and later $, and any
	 * null parameter, become "?". For example, "Falta $ en $" with "X" and null gives "Falta X en
	 * ?". On any exception the error is printed and the text is left unchanged.
	 */
	protected void formateaDescripcion(AqObjMensaje mensaje, String param1, String param2, String param3) {
		try {
			String descripcion = "";
			String param = "";
			int index_inicio = 0;
			int index_next = 0;
			int i = 1;
			while ((index_next = mensaje.getDsMensaje().indexOf("$", index_inicio)) != -1) {
				descripcion +=  mensaje.getDsMensaje().substring(index_inicio, index_next);
				switch (i) {
					case 1:
						param = param1;
						i++;
						break;
					case 2:
						param = param2;
						i++;
						break;
					case 3:
						param = param3;
						i++;
						break;
					default:
						param = "?";
				}
				if (param == null) {
					param = "?";
				}
				descripcion += param;
				// Moving the search past the $ makes the next indexOf find the following
				// placeholder rather than the same one.
				index_inicio = index_next + 1;
			}
			// Appends the text after the last $, or the whole text when there is no $.
			descripcion += mensaje.getDsMensaje().substring(index_inicio, (mensaje.getDsMensaje()).length());
			mensaje.setDsMensaje(descripcion);
		} catch (Exception e) {
			System.out.println ("Error al formatearDescripcion: " + e);
		}
	}
	
	/**
	 * i must be a valid index into Mensajes, otherwise ArrayIndexOutOfBoundsException is thrown;
	 * getDsMensaje and getSeveridad follow the same rule.
	 */
	public int getCoMensaje(int i) {
	   return (Mensajes [i].getCoMensaje ());
	}
	
	public String getDsMensaje (int i) {
	   	return (Mensajes [i].getDsMensaje ());
	}
	
	public byte getSeveridad (int i) {
		return (Mensajes [i].getSeveridad());
	}

	/**
	 * An exception part way through is only printed, so Mensajes may keep null entries from that
	 * index on, or stay null if regMensajes is null.
	 */
	protected void inicio () {
		try {
			Mensajes = new AqObjMensaje[regMensajes.length];
			for (int i = 0; i < regMensajes.length; i++) {
				Mensajes[i] = descodificaMensaje (regMensajes[i], coAplicacion[i], regParam1[i], regParam2[i], regParam3[i]);
			}
		} catch (Exception e) {
			System.out.println ("Error en el inicio de AqObjListaMensaje: " + e);
		}
	}
}
