package cm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import gnp.ae.aplicacion.AqCtes;
import gnp.ae.aplicacion.AqCtesError;
import gnp.ae.presentacion.ventanaMarco.AqSistema;
import gnp.tablas.TCodigoKAETCMS;
import gnp.tablas.TCodigoKMCTCDS;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import net.iharder.Base64;
import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.Fault;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.rpc.SOAPContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Sustituto del web service del Content Manager para desarrollo y pruebas (el real no esta
 * disponible aqui). Escucha en el host:puerto de TCodigoKMCTCDS (<entorno>CM1WSS sincrono y
 * <entorno>CM1WSA asincrono) y en las rutas de TCodigoKAETCMS, y contesta por SOAP RPC
 * (Apache SOAP) al metodo llamadaServiciosContentManager como lo llama AqClienteWS: recibe el
 * XML CONTENTMANAGER en el parametro documento y devuelve en Base64 el XML NUMEROMENSAJE.
 * Los documentos se guardan en memoria mientras el servidor esta en marcha; los que se piden
 * con "ver" se sirven por GET en /ContentManager/ver/<token>/<archivo> hasta el logoff del usuario.
 */
public class ServidorContentManager implements HttpHandler {
	private static final String METODO = "llamadaServiciosContentManager";
	private static final String RUTA_VER = "/ContentManager/ver/";
	private static final List<Documento> NINGUNO = Collections.emptyList();
	private static final List<String> ACCIONES = Arrays.asList("agregar", "consulta", "borrar", "modificar", AqCtes.CM_COPIADO, "ver");

	private final Map<Integer, HttpServer> servidores = new LinkedHashMap<Integer, HttpServer>();
	private final String servidorSincrono, servidorAsincrono, rutaSincrona, rutaAsincrona;

	// Estado: documentos guardados y documentos vistos (token -> visto), protegidos por this
	private final List<Documento> documentos = new ArrayList<Documento>();
	private final Map<String, Visto> vistos = new LinkedHashMap<String, Visto>();

	/** Arranca los servidores en las direcciones de la configuracion del entorno actual */
	public ServidorContentManager() throws IOException {
		TCodigoKMCTCDS servidoresCM = new TCodigoKMCTCDS();
		servidorSincrono = servidoresCM.getDescripcion(AqSistema.getCdEntorno() + "CM1WSS");
		servidorAsincrono = servidoresCM.getDescripcion(AqSistema.getCdEntorno() + "CM1WSA");
		String rutas = new TCodigoKAETCMS().getDescripcion(AqSistema.getCdEntorno());
		if (servidorSincrono == null || servidorAsincrono == null || rutas == null || rutas.length() < 42) {
			throw new IOException("Falta la configuracion del Content Manager del entorno " + AqSistema.getCdEntorno());
		}
		rutaSincrona = rutas.substring(42, Math.min(112, rutas.length())).trim();
		rutaAsincrona = rutas.length() > 112 ? rutas.substring(112).trim() : "";
		try {
			escuchar(servidorSincrono);
			escuchar(servidorAsincrono);
		} catch (IOException e) {
			detener();
			throw e;
		}
	}

	/** Arranca un servidor en host:puerto, salvo que ese puerto ya tenga uno */
	private void escuchar(String direccion) throws IOException {
		int dosPuntos = direccion.lastIndexOf(':');
		int puerto = Integer.parseInt(direccion.substring(dosPuntos + 1).trim());
		if (!servidores.containsKey(puerto)) {
			HttpServer servidor = HttpServer.create(new InetSocketAddress(direccion.substring(0, dosPuntos).trim(), puerto), 0);
			servidor.createContext("/", this);
			servidor.start();
			servidores.put(puerto, servidor);
		}
	}

	/** Detiene los servidores */
	public void detener() {
		for (HttpServer servidor : servidores.values()) {
			servidor.stop(0);
		}
		servidores.clear();
	}

	public static void main(String[] args) throws IOException {
		ServidorContentManager cm = new ServidorContentManager();
		System.out.println("Content Manager de pruebas escuchando en http://" + cm.servidorSincrono + cm.rutaSincrona
				+ " (sincrono) y http://" + cm.servidorAsincrono + cm.rutaAsincrona + " (asincrono)");
	}

	/** Atiende una peticion HTTP: POST SOAP en las rutas del servicio, GET de los documentos vistos */
	public void handle(HttpExchange intercambio) throws IOException {
		try {
			String ruta = intercambio.getRequestURI().getPath();
			String metodo = intercambio.getRequestMethod();
			if (metodo.equals("POST") && (ruta.equals(rutaSincrona) || ruta.equals(rutaAsincrona))) {
				atenderSoap(intercambio);
				return;
			}
			Visto visto = null;
			if (metodo.equals("GET") && ruta.startsWith(RUTA_VER)) {
				String resto = ruta.substring(RUTA_VER.length()) + "/";
				visto = buscarVisto(resto.substring(0, resto.indexOf('/')));
			}
			if (visto == null) {
				responder(intercambio, 404, "text/plain", "No encontrado".getBytes("UTF-8"));
			} else {
				String tipo = URLConnection.guessContentTypeFromName(visto.documento.archivo);
				responder(intercambio, 200, tipo != null ? tipo : "application/octet-stream", visto.documento.bytes);
			}
		} finally {
			intercambio.close();
		}
	}

	private void responder(HttpExchange intercambio, int estado, String tipo, byte[] cuerpo) throws IOException {
		intercambio.getResponseHeaders().set("Content-Type", tipo);
		intercambio.sendResponseHeaders(estado, cuerpo.length == 0 ? -1 : cuerpo.length);
		OutputStream salida = intercambio.getResponseBody();
		salida.write(cuerpo);
		salida.close();
	}

	/** Lee la llamada SOAP, procesa el XML del parametro documento y contesta el resultado en Base64 */
	private void atenderSoap(HttpExchange intercambio) throws IOException {
		String uri = "";
		Response respuesta;
		int estado = 200;
		try {
			Envelope sobre = Envelope.unmarshall(nuevoLector().parse(intercambio.getRequestBody()).getDocumentElement());
			Element llamada = (Element) sobre.getBody().getBodyEntries().elementAt(0);
			uri = llamada.getNamespaceURI() != null ? llamada.getNamespaceURI() : "";
			if (!METODO.equals(llamada.getLocalName())) {
				throw new IllegalArgumentException("Metodo desconocido: " + llamada.getLocalName());
			}
			Node documento = llamada.getElementsByTagName("documento").item(0);
			String resultado = Base64.encodeBytes(procesar(documento != null ? documento.getTextContent() : "").getBytes("UTF-8"));
			respuesta = new Response(uri, METODO, new Parameter("return", String.class, resultado, Constants.NS_URI_SOAP_ENC),
					null, null, Constants.NS_URI_SOAP_ENC, new SOAPContext());
		} catch (Exception e) {
			Fault falla = new Fault();
			falla.setFaultCode(Constants.FAULT_CODE_CLIENT);
			falla.setFaultString("Llamada SOAP incorrecta: " + e);
			respuesta = new Response(uri, METODO, falla, null, null, Constants.NS_URI_SOAP_ENC, new SOAPContext());
			estado = 500;
		}
		StringWriter texto = new StringWriter();
		respuesta.buildEnvelope().marshall(texto, new SOAPMappingRegistry(), new SOAPContext());
		responder(intercambio, estado, "text/xml; charset=utf-8", texto.toString().getBytes("UTF-8"));
	}

	/** Lector DOM con espacios de nombres (lo pide Apache SOAP), sin cargar el DTD externo y sin escribir errores */
	private static DocumentBuilder nuevoLector() throws Exception {
		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		fabrica.setNamespaceAware(true);
		fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder lector = fabrica.newDocumentBuilder();
		lector.setErrorHandler(new DefaultHandler());
		return lector;
	}

	/** Procesa el XML CONTENTMANAGER y devuelve el XML NUMEROMENSAJE de respuesta */
	synchronized String procesar(String xml) {
		Peticion peticion = new Peticion();
		try {
			peticion.leer(xml);
			return ejecutar(peticion);
		} catch (ErrorCM e) {
			return respuesta(e.codigo, e.getMessage(), NINGUNO, peticion.entidad, "");
		} catch (Exception e) {
			return respuesta(AqCtesError.CM_ERR_INESPERADO, "Error inesperado: " + e, NINGUNO, peticion.entidad, "");
		}
	}

	private String ejecutar(Peticion p) throws Exception {
		String accion = p.accion.toLowerCase();
		if (accion.equals("logoff")) {
			vistos.values().removeIf(visto -> visto.usuario.equals(p.usuario));
			return respuesta("", "Sesion finalizada.", NINGUNO, p.entidad, "");
		}
		if (!ACCIONES.contains(accion) || p.entidad.length() == 0) {
			throw new ErrorCM(AqCtesError.CM_ERR_XML_INCORRECTO, "Accion desconocida o falta la entidad.");
		}
		if (accion.equals("agregar") && p.documento.length() == 0) {
			throw new ErrorCM(AqCtesError.CM_ERR_ARCHIVO_NO_ENVIADO, "No se envio el archivo.");
		}
		if (!accion.equals("consulta") && p.condiciones.isEmpty()) {
			throw new ErrorCM(AqCtesError.CM_ERR_VALORES_NO_ENVIADOS, "No se enviaron los valores de los atributos.");
		}
		List<Documento> encontrados = buscar(p.entidad, p.condiciones);
		if (accion.equals("agregar")) {
			byte[] bytes;
			try {
				bytes = Base64.decode(p.documento);
			} catch (IOException e) {
				throw new ErrorCM(AqCtesError.CM_ERR_XML_INCORRECTO, "El documento no esta en Base64.");
			}
			Documento nuevo = new Documento(p.entidad, p.archivo, bytes);
			for (String[] condicion : p.condiciones) {
				nuevo.atributos.put(condicion[0], condicion[2]);
			}
			String mensaje = "";
			if (p.reemplazo.equalsIgnoreCase("SI") && !encontrados.isEmpty()) {
				documentos.removeAll(encontrados);
				mensaje = AqCtes.CM_MSG_BORRADOS_PARA_ALTA + encontrados.size() + AqCtes.CARACTER_FIN_MENSAJE;
			}
			documentos.add(nuevo);
			return respuesta("", mensaje + AqCtes.CM_MSG_INSERTADO, NINGUNO, p.entidad, "");
		} else if (accion.equals("consulta")) {
			return respuesta("", cuenta(AqCtes.CM_MSG_CONSULTA, encontrados), encontrados, p.entidad, "");
		} else if (accion.equals("borrar")) {
			documentos.removeAll(encontrados);
			return respuesta("", cuenta(AqCtes.CM_MSG_BORRADOS, encontrados), NINGUNO, p.entidad, "");
		} else if (accion.equals("modificar")) {
			if (p.nuevos.isEmpty() && p.nuevaEntidad.length() == 0) {
				throw new ErrorCM(AqCtesError.CM_ERR_VALORES_NO_ENVIADOS2, "No se enviaron los valores nuevos.");
			}
			for (Documento documento : encontrados) {
				p.aplicarNuevos(documento);
			}
			return respuesta("", cuenta(AqCtes.CM_MSG_MODIFICADOS, encontrados), NINGUNO, p.entidad, "");
		} else if (accion.equals(AqCtes.CM_COPIADO)) {
			List<Documento> copias = new ArrayList<Documento>();
			for (Documento original : encontrados) {
				Documento copia = new Documento(original.entidad, original.archivo, original.bytes);
				copia.atributos.putAll(original.atributos);
				p.aplicarNuevos(copia);
				copias.add(copia);
			}
			documentos.addAll(copias);
			String entidad = p.nuevaEntidad.length() > 0 ? p.nuevaEntidad : p.entidad;
			return respuesta("", cuenta(AqCtes.CM_MSG_CONSULTA, copias), copias, entidad, "");
		}
		// ver: un solo documento, que se sirve por GET hasta el logoff del usuario
		if (encontrados.size() != 1) {
			throw encontrados.isEmpty() ? new ErrorCM(AqCtesError.CM_ERR_NO_DOCUMENTOS, AqCtes.CM_MSG_NO_EXISTEN_DOCUMENTOS)
					: new ErrorCM(AqCtesError.CM_ERR_MAS_DOCUMENTOS, "Existe mas de un documento con esos valores.");
		}
		Documento documento = encontrados.get(0);
		String token = UUID.randomUUID().toString().replace("-", "");
		vistos.put(token, new Visto(p.usuario, documento));
		String url = "http://" + servidorAsincrono + RUTA_VER + token + "/" + URLEncoder.encode(documento.archivo, "UTF-8").replace("+", "%20");
		return respuesta("", "", NINGUNO, p.entidad, url);
	}

	/** Documentos de la entidad (sin distinguir mayusculas) cuyos atributos cumplen todas las condiciones */
	private List<Documento> buscar(String entidad, List<String[]> condiciones) {
		List<Documento> encontrados = new ArrayList<Documento>();
		for (Documento documento : documentos) {
			boolean cumple = documento.entidad.equalsIgnoreCase(entidad);
			for (int i = 0; cumple && i < condiciones.size(); i++) {
				cumple = condiciones.get(i)[2].equals(documento.atributos.get(condiciones.get(i)[0]));
			}
			if (cumple) {
				encontrados.add(documento);
			}
		}
		return encontrados;
	}

	private synchronized Visto buscarVisto(String token) {
		return vistos.get(token);
	}

	private static String cuenta(String texto, List<Documento> documentos) {
		return documentos.isEmpty() ? AqCtes.CM_MSG_NO_EXISTEN_DOCUMENTOS : texto + documentos.size() + AqCtes.CARACTER_FIN_MENSAJE;
	}

	/** Arma el XML de respuesta; los valores van tal cual, sin escapar, como los lee el cliente */
	private static String respuesta(String error, String mensaje, List<Documento> registros, String entidad, String url) {
		StringBuffer xml = new StringBuffer("<NUMEROMENSAJE><ERROR>").append(error).append("</ERROR><MENSAJE>").append(mensaje).append("</MENSAJE>");
		for (Documento documento : registros) {
			// Cada atributo acaba en "~", tambien el ultimo
			xml.append("<REGISTRO>");
			for (Map.Entry<String, String> atributo : documento.atributos.entrySet()) {
				xml.append(atributo.getKey()).append('=').append(atributo.getValue()).append('~');
			}
			xml.append("</REGISTRO>");
		}
		return xml.append("<ENTIDAD>").append(entidad).append("</ENTIDAD><URL>").append(url).append("</URL></NUMEROMENSAJE>").toString();
	}

	/** Documento guardado: entidad, atributos en orden, nombre del archivo y contenido */
	private static class Documento {
		String entidad;
		final LinkedHashMap<String, String> atributos = new LinkedHashMap<String, String>();
		final String archivo;
		final byte[] bytes;
		Documento(String entidad, String archivo, byte[] bytes) {
			this.entidad = entidad;
			this.archivo = archivo;
			this.bytes = bytes;
		}
	}

	/** Documento que un usuario pidio ver; se sirve mientras dure su sesion */
	private static class Visto {
		final String usuario;
		final Documento documento;
		Visto(String usuario, Documento documento) {
			this.usuario = usuario;
			this.documento = documento;
		}
	}

	/** Error del Content Manager: codigo de AqCtesError y texto */
	private static class ErrorCM extends Exception {
		private static final long serialVersionUID = 1L;
		final String codigo;
		ErrorCM(String codigo, String texto) {
			super(texto);
			this.codigo = codigo;
		}
	}

	/** Peticion leida del XML CONTENTMANAGER; condiciones y nuevos valores son {atributo, operador, valor} */
	private static class Peticion {
		String accion = "", entidad = "", reemplazo = "", usuario = "", archivo = "", documento = "", nuevaEntidad = "";
		final List<String[]> condiciones = new ArrayList<String[]>();
		final List<String[]> nuevos = new ArrayList<String[]>();

		/** Lee los hijos de la raiz en orden */
		void leer(String xml) throws ErrorCM {
			Element raiz;
			try {
				raiz = nuevoLector().parse(new InputSource(new StringReader(xml))).getDocumentElement();
			} catch (Exception e) {
				throw new ErrorCM(AqCtesError.CM_ERR_XML_INCORRECTO, "El XML de la peticion no es correcto.");
			}
			String[] ultimo = null;
			for (Node nodo = raiz.getFirstChild(); nodo != null; nodo = nodo.getNextSibling()) {
				if (!(nodo instanceof Element)) {
					continue;
				}
				String nombre = nodo.getNodeName(), valor = nodo.getTextContent().trim();
				if (nombre.equals("ACCION")) accion = valor;
				else if (nombre.equals("ENTIDAD")) entidad = valor;
				else if (nombre.equals("REEMPLAZO")) reemplazo = valor;
				else if (nombre.equals("USUARIO")) usuario = valor;
				else if (nombre.equals("ARCHIVO")) archivo = valor;
				else if (nombre.equals("DOCUMENTO")) documento = valor;
				else if (nombre.equals("NUEVAENTIDAD")) nuevaEntidad = valor;
				else if (nombre.equals("ATRIBUTO") || nombre.equals("NUEVOATRIBUTO")) {
					ultimo = new String[] {valor, "=", null};
					(nombre.equals("ATRIBUTO") ? condiciones : nuevos).add(ultimo);
				} else if (nombre.equals("OPERADOR") && ultimo != null) ultimo[1] = valor;
				else if (nombre.equals("VALOR") && !condiciones.isEmpty()) condiciones.get(condiciones.size() - 1)[2] = valor;
				else if (nombre.equals("NUEVOVALOR") && !nuevos.isEmpty()) nuevos.get(nuevos.size() - 1)[2] = valor;
			}
			List<String[]> triples = new ArrayList<String[]>(condiciones);
			triples.addAll(nuevos);
			for (String[] triple : triples) {
				if (triple[2] == null || !triple[1].equals("=")) {
					throw new ErrorCM(AqCtesError.CM_ERR_XML_INCORRECTO, "Condicion incorrecta del atributo " + triple[0]);
				}
			}
		}

		/** Pone los nuevos valores al documento y lo pasa a la nueva entidad, si la hay */
		void aplicarNuevos(Documento documento) {
			for (String[] nuevo : nuevos) {
				documento.atributos.put(nuevo[0], nuevo[2]);
			}
			if (nuevaEntidad.length() > 0) {
				documento.entidad = nuevaEntidad;
			}
		}
	}
}
