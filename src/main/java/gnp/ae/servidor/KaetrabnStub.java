package gnp.ae.servidor;

import gnp.ae.distribucion.analizadorIDL.AqStubClienteCics;

/** Stub generado de la transaccion Kaetrabn (grabacion de abends) */
public class KaetrabnStub extends AqStubClienteCics {
}
