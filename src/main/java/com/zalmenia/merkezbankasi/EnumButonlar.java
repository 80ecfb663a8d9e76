/*
 * Declares seven fixed named constants with no fields or methods.
 */
package com.zalmenia.merkezbankasi;

enum EnumButonlar {
    Doviz,
    Altin,
    Borsa,
    Bitcoin,
    Index,
    Pariteler,
    Emtia
}
