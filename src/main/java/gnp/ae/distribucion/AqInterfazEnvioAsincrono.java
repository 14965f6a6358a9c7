package gnp.ae.distribucion;

import gnp.ae.distribucion.analizadorIDL.AqStubClienteCics;

/** Receptor de las respuestas de un envio asincrono al CICS */
public interface AqInterfazEnvioAsincrono {
	/** Se llama al llegar la respuesta (o al fallar el envio, con la respuesta vacia) */
	void respuestaServicioAsincrono(AqMensajeIda msgEnv, AqStubClienteCics stub, AqMensajeVta msgRec);

	/** El stub lo llama antes de enviar */
	void incrementarContador();

	/** El stub lo llama despues de entregar la respuesta */
	void decrementarContador();
}
