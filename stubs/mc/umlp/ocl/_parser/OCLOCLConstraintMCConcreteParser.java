// Stand-in for the outside OCL language: parses one constraint (see SYNTAX.md, OCL subset).
package mc.umlp.ocl._parser;

import java.util.*;

import mc.antlr.RecognitionException;
import mc.ast.ASTNode;
import mc.grammar.MonticoreParser;
import mc.types._ast.*;
import mc.types._parser.TypesMCConcreteParser;
import mc.umlp.ocl._ast.*;

public class OCLOCLConstraintMCConcreteParser extends TypesMCConcreteParser {

  protected static final Set<String> KEYWORDS = Set.of("context", "inv", "pre", "post", "let", "forall", "exists",
      "in", "implies", "and", "or", "not", "new", "this", "super", "result", "true", "false", "null");

  /** Binary operators by rising precedence. */
  protected static final String[][] LEVELS = {{"implies"}, {"or", "||"}, {"and", "&&"}, {"==", "!="},
      {"<", "<=", ">", ">="}, {"+", "-"}, {"*", "/"}};

  protected interface Rule<T> {
    T parse() throws RecognitionException;
  }

  public OCLOCLConstraintMCConcreteParser(String name) {
    super(name);
  }

  @Override
  protected boolean isReserved(String word) {
    return KEYWORDS.contains(word);
  }

  /** Leaves a trailing ";" to the enclosing parser. */
  @Override
  public ASTNode parseRule() throws RecognitionException {
    if (is("context") && ahead(() -> next() != null && (is("new") || returnType() != null
        && qualifiedName() != null && is("(")))) {
      return operationConstraint();
    }
    ASTOCLClassContext context = accept("context") ? items(new ASTOCLClassContext(),
        () -> new ASTOCLContextDefinition(qualifiedName(), isIdent(0) ? ident() : null)) : null;
    String name = accept("inv") ? label() : null;
    return new ASTOCLInvariant(context, name, expression());
  }

  /** Whether the rule succeeds here; the position stays. */
  protected boolean ahead(Rule<Boolean> rule) {
    int m = mark();
    try {
      return rule.parse();
    } catch (RecognitionException e) {
      return false;
    } finally {
      reset(m);
    }
  }

  protected String acceptAny(String... texts) {
    for (String text : texts) {
      if (accept(text)) {
        return text;
      }
    }
    return null;
  }

  protected <T, L extends ASTOCLList<T>> L items(L list, Rule<? extends T> item) throws RecognitionException {
    do {
      list.getList().add(item.parse());
    } while (accept(","));
    return list;
  }

  protected <T, L extends ASTOCLList<T>> L parenthesized(L list, Rule<? extends T> item) throws RecognitionException {
    expect("(");
    if (!is(")")) {
      items(list, item);
    }
    expect(")");
    return list;
  }

  protected String label() throws RecognitionException {
    String name = isIdent(0) ? ident() : null;
    expect(":");
    return name;
  }

  protected ASTOCLOperationConstraint operationConstraint() throws RecognitionException {
    expect("context");
    ASTOCLOperationSignature signature;
    if (accept("new")) {
      signature = new ASTOCLConstructorSignature(referenceType(), parameters());
    } else {
      ASTReturnType returnType = returnType();
      ASTQualifiedName className = qualifiedName();
      if (className.getParts().size() < 2) {
        throw error("expected '.'");
      }
      String method = className.getParts().remove(className.getParts().size() - 1);
      signature = new ASTOCLMethodSignature(returnType, className, method, parameters());
    }
    ASTOCLDeclarationList declarations = new ASTOCLDeclarationList();
    if (accept("let")) {
      // a ";" is taken only before another declaration, else left to the enclosing parser
      do {
        ASTType type = isAt(1, "=") ? null : type();
        String name = ident();
        expect("=");
        declarations.getList().add(new ASTOCLVariableDeclaration(type, name, expression()));
      } while (ahead(() -> accept(";") && (isAt(1, "=") || type() != null) && isIdent(0) && isAt(1, "="))
          && accept(";"));
    }
    String preName = null, postName = null;
    ASTOCLExpression pre = null, post = null;
    if (accept("pre")) {
      preName = label();
      pre = expression();
    }
    if (accept("post")) {
      postName = label();
      post = expression();
    }
    return new ASTOCLOperationConstraint(signature, declarations, preName, pre, postName, post);
  }

  protected ASTQualifiedName qualifiedName() throws RecognitionException {
    ASTQualifiedName name = new ASTQualifiedName();
    do {
      name.getParts().add(ident());
    } while (accept("."));
    return name;
  }

  protected ASTOCLParameters parameters() throws RecognitionException {
    return parenthesized(new ASTOCLParameters(), () -> new ASTOCLParameterDeclaration(type(), ident()));
  }

  protected ASTOCLExpression expression() throws RecognitionException {
    return infix(0);
  }

  protected ASTOCLExpression infix(int level) throws RecognitionException {
    if (level == LEVELS.length) {
      return unary();
    }
    ASTOCLExpression left = infix(level + 1);
    for (String op; (op = acceptAny(LEVELS[level])) != null;) {
      left = new ASTOCLInfixExpression(left, op, infix(level + 1));
    }
    return left;
  }

  protected ASTOCLExpression unary() throws RecognitionException {
    String op = acceptAny("forall", "exists");
    if (op != null) {
      ASTOCLCollectionVarDeclaration declaration = collectionVar();
      expect(":");
      ASTOCLExpression body = expression();
      return op.equals("forall") ? new ASTOCLForallExpr(declaration, body) : new ASTOCLExistsExpr(declaration, body);
    }
    op = acceptAny("!", "not", "-");
    return op != null ? new ASTOCLInfixExpression(null, op, unary()) : primary();
  }

  protected ASTOCLCollectionVarDeclaration collectionVar() throws RecognitionException {
    String name = ident();
    expect("in");
    return new ASTOCLCollectionVarDeclaration(name, expression());
  }

  protected ASTOCLComprehensionItem comprehensionItem() throws RecognitionException {
    return isIdent(0) && isAt(1, "in") ? collectionVar() : expression();
  }

  protected boolean literalAhead() {
    int kind = la(0).kind;
    return kind >= MonticoreParser.NUMBER && kind <= MonticoreParser.STRING || Set.of("true", "false", "null")
        .contains(la(0).text);
  }

  protected ASTOCLPrimary primary() throws RecognitionException {
    if (accept("(")) {
      if (ahead(() -> type() != null && accept(")") && (literalAhead() || isIdent(0) || is("(") || is("{")
          || is("this") || is("super") || is("result")))) {
        ASTType cast = type();
        next();
        return new ASTOCLTypeCastExpr(cast, primary());
      }
      ASTOCLExpression inner = expression();
      expect(")");
      return new ASTOCLParenthizedExpr(inner, accept(".") ? qualifiedPrimary() : null);
    }
    if (is("{") || (is("Set") || is("List")) && isAt(1, "{")) {
      String kind = is("{") ? null : next();
      next();
      ASTOCLComprehensionItemList items = new ASTOCLComprehensionItemList();
      ASTOCLComprehensionItem head = comprehensionItem();
      if (head instanceof ASTOCLCollectionVarDeclaration var) {
        // {x in s | items} stands for {x | x in s, items}
        items.getList().add(var);
        head = new ASTOCLQualifiedPrimary(var.getName(), null);
      }
      expect("|");
      items(items, this::comprehensionItem);
      expect("}");
      return new ASTOCLComprehensionPrimary(kind, new ASTOCLComprehensionExpressionStyle((ASTOCLExpression) head,
          items), accept(".") ? qualifiedPrimary() : null);
    }
    return literalAhead() ? new ASTOCLLiteral(next()) : qualifiedPrimary();
  }

  protected ASTOCLQualifiedPrimary qualifiedPrimary() throws RecognitionException {
    String keyword = acceptAny("this", "super", "result");
    ASTOCLQualifiedPrimary primary = new ASTOCLQualifiedPrimary(keyword == null ? ident() : null, keyword);
    List<String> qualifications = new ArrayList<>();
    while (is(".") && isIdent(1)) {
      next();
      qualifications.add(ident());
    }
    if (!qualifications.isEmpty()) {
      primary.setQualifications(qualifications);
    }
    if (is("(")) {
      primary.setPostfixQualification(parenthesized(new ASTOCLArgumentQualification(), this::expression));
      if (accept(".")) {
        primary.setOCLQualifiedPrimary(qualifiedPrimary());
      }
    }
    return primary;
  }
}
