package ejemplo;

import gnp.ae.distribucion.analizadorIDL.AqRegistraAbendCode;
import gnp.ae.gestionDocumentos.AqCerrarConexion;
import gnp.ae.gestionDocumentos.AqDocumento;
import gnp.ae.gestionDocumentos.AqGestionDocumentosStub;
import gnp.ae.gestionDocumentos.AqMsjIdaBusquedaDocumentos;
import gnp.ae.gestionDocumentos.AqMsjVtaBusquedaDocumentos;
import gnp.ae.gestionDocumentos.AqVentanaBusquedaArchivos;
import gnp.ae.presentacion.ventanaMarco.AqSistema;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Ejemplo de uso de la gestion documental, como la usa una aplicacion del marco: con el Content
 * Manager y la pasarela CICS (o sus sustitutos de stubs/) en marcha, da de alta un documento de
 * una poliza, lo busca, lo modifica, lo visualiza, lo copia, lo borra, cierra la sesion y graba
 * un abend.
 */
public class EjemploGestionDocumentos {

	public static void main(String[] args) throws Exception {
		AqSistema.setCdEntorno("D");
		AqSistema.setCdUsuario("ejemplo");

		// El archivo queda como lo deja la ventana de busqueda de archivos al elegirlo
		File carpeta = new File(System.getProperty("java.io.tmpdir"));
		FileOutputStream archivo = new FileOutputStream(new File(carpeta, "poliza.txt"));
		archivo.write("Condiciones de la poliza P0001".getBytes("UTF-8"));
		archivo.close();
		AqVentanaBusquedaArchivos.setRuta(carpeta.getAbsolutePath() + File.separator);
		new AqVentanaBusquedaArchivos("AEAcceso.gif").setNombreArchivo("poliza.txt");

		AqDocumento documento = new AqDocumento();
		documento.setCarpetaDocumento("Poliza");
		documento.setNumCliente("00012345");
		documento.setDocumentoID("P0001");
		documento.setVersion("00001");
		documento.setConsecutivo("001");
		documento.setTipoDocumento("CON");
		documento.setFechaEntrada(20240105);
		documento.setBusquedaEspecifica(true);
		AqMsjIdaBusquedaDocumentos ida = new AqMsjIdaBusquedaDocumentos();
		ida.setDocumento(documento);
		AqGestionDocumentosStub stub = new AqGestionDocumentosStub();

		imprimir("Alta", stub.altaDocumento(ida));
		imprimir("Busqueda", stub.buscarDocumentos(ida));
		documento.setNuevoTipoDocumento("END");
		imprimir("Modificacion", stub.modificarDocumento(ida));
		imprimir("Visualizacion", stub.visualizarDocumento(ida));
		documento.setNuevoTipoDocumento(null);
		documento.setNuevoConsecutivo("002");
		imprimir("Copia", stub.copiaDocumentos(ida));
		documento.setConConsecutivo(false);
		imprimir("Baja", stub.bajaDocumento(ida));

		new AqCerrarConexion().join();
		System.out.println("Sesion cerrada");
		new AqRegistraAbendCode().tratarAbendCode(-7, "ASRA", "AE01");
	}

	private static void imprimir(String operacion, AqMsjVtaBusquedaDocumentos vta) {
		System.out.println(operacion + ": cderror " + vta.getCderror() + ", documentos " + vta.getNuOcurre());
		for (int i = 0; vta.getDocumentos() != null && i < vta.getDocumentos().length; i++) {
			AqDocumento d = vta.getDocumentos()[i];
			System.out.println("  " + d.getCarpetaDocumento() + " " + d.getDocumentoID() + " version " + d.getVersion()
					+ " consecutivo " + d.getConsecutivo() + " tipo " + d.getTipoDocumento() + " fecha " + d.getFechaEntrada());
		}
	}
}
