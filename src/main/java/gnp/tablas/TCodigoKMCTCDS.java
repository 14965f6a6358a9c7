package gnp.tablas;

import gnp.ae.datos.AqTablaCodigos;

/** Tabla de codigos TCodigoKMCTCDS; sus datos estan en TCodigoKMCTCDS.properties */
public class TCodigoKMCTCDS extends AqTablaCodigos {
}
