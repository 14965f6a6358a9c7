package gnp.ae.aplicacion;

/**
 * Constantes de la gestion documental: acciones, entidades, nombres de atributos y textos con
 * que el Content Manager contesta.
 */
public class AqCtes {

	// Accion de copiado de documentos
	public static final String CM_COPIADO = "copiar";

	// Entidad (carpeta) de los documentos de reaseguro y sus atributos
	public static final String CM_IDENTIDADREA = "Reaseguro";
	public static final String CM_NUMPAGOREA = "numpagorea";
	public static final String CM_CDFILIAC = "cdfiliac";
	public static final String CM_TIPDOCREA = "tipdocrea";
	public static final String CM_FECHA = "fecha";

	// Separadores de la respuesta: fin del texto que sigue a una cuenta, y fin de cada registro
	public static final String CARACTER_FIN_MENSAJE = ".";
	public static final String CARACTER_SEPARADOR_REGISTROS = "\u00ac";

	// Textos del Content Manager; los que llevan cuenta van seguidos de ella y de CARACTER_FIN_MENSAJE
	public static final String CM_MSG_CONSULTA = "Documentos encontrados: ";
	public static final String CM_MSG_NO_EXISTEN_DOCUMENTOS = "No existen documentos.";
	public static final String CM_MSG_BORRADOS = "Documentos borrados: ";
	public static final String CM_MSG_BORRADOS_PARA_ALTA = "Documentos reemplazados: ";
	public static final String CM_MSG_DOCUMENTO_ADJUNTO = "Documentos adjuntos: ";
	public static final String CM_MSG_INSERTADO = "Documento insertado.";
	public static final String CM_MSG_MODIFICADOS = "Documentos modificados: ";
}
