package gnp.ae.datos;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Tabla de codigos: cada subclase lee sus descripciones del recurso que lleva su nombre
 * (por ejemplo gnp/tablas/TCodigoKMCTCDS.properties), una linea codigo=descripcion.
 */
public class AqTablaCodigos {
	private Properties codigos;

	protected AqTablaCodigos() {
		codigos = cargar(getClass());
	}

	/** Devuelve la descripcion del codigo, o null si la tabla no lo tiene */
	public String getDescripcion(String codigo) {
		return codigos.getProperty(codigo);
	}

	/** Lee en UTF-8 el recurso <clase>.properties; sin recurso la tabla queda vacia */
	static Properties cargar(Class clase) {
		Properties datos = new Properties();
		try {
			InputStream in = clase.getResourceAsStream(clase.getName().substring(clase.getName().lastIndexOf('.') + 1) + ".properties");
			if (in != null) {
				datos.load(new InputStreamReader(in, "UTF-8"));
				in.close();
			}
		} catch (Exception e) {
			System.out.println("Error al leer la tabla " + clase.getName() + ": " + e);
		}
		return datos;
	}
}
