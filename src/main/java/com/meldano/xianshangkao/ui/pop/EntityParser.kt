/*
 * Exposes Entity's constructor as a function from JSONObject to Entity.
 */
package com.meldano.xianshangkao.ui.pop

import org.json.JSONObject

val EntityParser: (JSONObject) -> DialogVideoImgExam.Entity = { DialogVideoImgExam.Entity(it) }
