package gnp.ae.gestionDocumentos;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCMessage;
import org.apache.soap.rpc.Response;

/** Clase que realiza la llamada al webservice de gesti&oacute;n documental dentro de componentes
*/

public class AqClienteWS {

	// Propiedades.
	private Call call = new Call();
	private URL urlCM = null;
	private String stringURL = "";
	private SOAPMappingRegistry smrCM = call.getSOAPMappingRegistry();

	/**
	 * Crea un nuevo objeto Call para realizar las interacciones con el content manager
	 * 
	 * @param targetURL
	 *            Indica la URL del content manager
	 */
	public AqClienteWS(String targetURL) throws Exception {
		setStringURL(targetURL);
	}

	/**
	 * Retorna la URL destino del web service
	 * 
	 * @return URL destino
	 */
	public synchronized URL getEndPointInfo() throws MalformedURLException {
		return getURL();
	}

	/**
	 * Obtiene la URL
	 * 
	 * @return URL destino
	 */
	private URL getURL() throws MalformedURLException {
		if (urlCM == null && stringURL != null && stringURL.length() > 0) {
			urlCM = new URL(stringURL);
		}
		return urlCM;
	}

	/**
	 * Establecer la URL donde se encuentra el webservice
	 * 
	 * @param url
	 *            Destino del webservice
	 */
	public synchronized void setEndPoint(URL url) {
		urlCM = url;
	}

	/**
	 * Establece la URL del webservice como texto
	 * 
	 * @param url
	 *            URL destino
	 */
	public void setStringURL(String url) {
		this.stringURL = url;
	}

	/**
	 * Realiza la llamada al servicio de gesti&oacute;n documental
	 * 
	 * @param documento
	 *            El documento enviado como par&aacute;metro.
	 * @param targetObjectURI
	 *            Nombre del servicio en el CM
	 * @return El contenido del documento.
	 */
	public synchronized String wsClienteWSCM(String documento,String targetObjectURI) {
		try {
			StringBuffer resultado = new StringBuffer("");
			String SOAPActionURI = "";
			// Verificar que exista una URL
			if (getURL() == null) {
				throw new SOAPException(Constants.FAULT_CODE_CLIENT, "Error al llamar WebService para Gestion Documental." + targetObjectURI);
			}

			call.setMethodName("llamadaServiciosContentManager");
			call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);
			call.setTargetObjectURI(targetObjectURI);
			Vector params = new Vector();

			// Declaracion de parametros para envio
			Parameter ret;
			Parameter documentoParam = new Parameter("documento", String.class, documento, Constants.NS_URI_SOAP_ENC);
			params.addElement(documentoParam);

			// Establecer los parametros para envio
			call.setParams(params);

			// Llamar al metodo del servicio
			Response resp = call.invoke(getURL(), SOAPActionURI);

			// verificar si se genero algun error
			if (resp.generatedFault()) {
				Fault fault = resp.getFault();
				call.setFullTargetObjectURI(targetObjectURI);
				throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
			} else {
				// obtener la respuesta del CM
				ret = resp.getReturnValue();
				resultado.append(ret.getValue());

				// Obtener la respuesta si viene en mas partes
				Vector respuesta = resp.getParams();

				if (respuesta != null) {
					for (int i = 0; i < respuesta.size(); i++) {

						ret = (Parameter) respuesta.elementAt(i);
						resultado.append(ret.getValue());
					}
				}
			}

			byte[] arregloBytes = AqArchivosIO.decodificarDatosBase64(resultado.toString());

			// retornar la respuesta del CM
			return new String(arregloBytes);
		} catch (Exception exp) {
			System.out.println("Excepcion al llamar al webService " + exp);
			System.out.println(targetObjectURI);
		}
		return null;
	}

}
