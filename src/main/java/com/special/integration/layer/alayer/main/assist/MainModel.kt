/*
 * The main screen's model; it adds nothing to MVPModel.
 */
package com.special.integration.layer.alayer.main.assist

import com.special.synthesize.layer.clayer.assist.MVPModel

class MainModel : MVPModel(), MainContract.Model
