/*
 * Command-line entry point like CDTool, except that its language family holds only CDLanguage and
 * no implicit-types entry creator.
 */
package mc.umlp.cd;

import interfaces2.language.LanguageFamily;

import mc.GenerationTool;
import mc.MCG;

public class CDToolWithoutImplicitTypes extends GenerationTool {
	public CDToolWithoutImplicitTypes(String[] args){
		super(args);
		LanguageFamily languageFamily = new LanguageFamily();
		languageFamily.addLanguage(new CDLanguage());
		setLanguages(languageFamily);
	}

	public static void main(String[] args){
		// Globals are set up first, then the tool is built, then init and run are called in that
		// order.
		MCG.initMonticoreGlobals();
		
		CDToolWithoutImplicitTypes gen = new CDToolWithoutImplicitTypes(args);
		gen.init();
		gen.run();
	}

}
