/*
 * Puts a new CodegenConfiguration into the template operator under "config", so templates can read
 * its runtime imports.
 */
package mc.umlp.ocl.codegen.calculators;

import mc.codegen.TemplateOperator;
import mc.umlp.ocl.codegen.configuration.CodegenConfiguration;

public class OCLCalculatorHelper {

  public static void addConfigurationValues(TemplateOperator op) {
    op.setValue("config", new CodegenConfiguration());
  }
}
