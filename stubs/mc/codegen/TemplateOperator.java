// Stand-in for the template engine: the values that a calculator hands to a template.
package mc.codegen;

import java.util.*;

public class TemplateOperator {

  protected Map<String, Object> values = new LinkedHashMap<>();

  public void setValue(String name, Object value) {
    values.put(name, value);
  }

  public Object getValue(String name) {
    return values.get(name);
  }

  public Map<String, Object> getValues() {
    return values;
  }
}
