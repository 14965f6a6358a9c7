package gnp.tablas;

import gnp.ae.datos.AqTablaCodigos;

/** Tabla de codigos TCodigoKAETCMS; sus datos estan en TCodigoKAETCMS.properties */
public class TCodigoKAETCMS extends AqTablaCodigos {
}
