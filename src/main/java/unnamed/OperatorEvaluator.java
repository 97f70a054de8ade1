/*
 * Evaluates arithmetic script operators on ScriptValue arguments. The constructor registers ten
 * supported operators. evaluate maps the operator name through OperatorSupport.lookup, checks the
 * argument count and evaluates each argument in the environment. Numeric results are doubles
 * wrapped in NumberValue. Names outside the handled cases go to the base class's unsupported
 * handler.
 */
package unnamed;

import java.util.List;

public final class OperatorEvaluator extends OperatorGroup {
    protected OperatorEvaluator() {
        this.supportedOperators.add(ScriptOperator.ADD);
        this.supportedOperators.add(ScriptOperator.DIVIDE);
        this.supportedOperators.add(ScriptOperator.MODULUS);
        this.supportedOperators.add(ScriptOperator.MULTIPLY);
        this.supportedOperators.add(ScriptOperator.NEGATE);
        this.supportedOperators.add(ScriptOperator.POST_DECREMENT);
        this.supportedOperators.add(ScriptOperator.POST_INCREMENT);
        this.supportedOperators.add(ScriptOperator.PRE_DECREMENT);
        this.supportedOperators.add(ScriptOperator.PRE_INCREMENT);
        this.supportedOperators.add(ScriptOperator.SUBTRACT);
    }

    @Override
    public final ScriptValue evaluate(String name, Environment2 environment, List args) {
        // The cases switch on the ordinal of the looked-up value, so the case numbers must follow
        // that enum's declaration order.
        switch (OperatorSupport.lookup(name).ordinal()) {
            case 0:
                OperatorSupport.checkArgCount(ScriptOperator.ADD.name(), 2, args);
                ScriptValue first = environment.evaluate((ScriptValue) args.get(0));
                ScriptValue second = environment.evaluate((ScriptValue) args.get(1));
                // If either operand is a KeyValueStore3 or StringValue, both are stringified and
                // concatenated; otherwise they are added as doubles. For example, 2 and 3 give
                // 5.0, while "a" and 3 give "a" followed by the asString form of 3.
                return ((first instanceof KeyValueStore3 || first instanceof StringValue) || (second instanceof KeyValueStore3 || second instanceof StringValue)) ? new StringValue(String.valueOf(first.asString()).concat(String.valueOf(second.asString()))) : new NumberValue(Double.valueOf(first.asNumber().doubleValue() + second.asNumber().doubleValue()));

            case 21:
                OperatorSupport.checkArgCount(ScriptOperator.DIVIDE.name(), 2, args);
                // This is double division, so a zero divisor gives infinity or NaN rather than an
                // exception.
                return new NumberValue(Double.valueOf(environment.evaluate((ScriptValue) args.get(0)).asNumber().doubleValue() / environment.evaluate((ScriptValue) args.get(1)).asNumber().doubleValue()));

            case 44:
                OperatorSupport.checkArgCount(ScriptOperator.MODULUS.name(), 2, args);
                // Java's % on doubles keeps the dividend's sign; for example, -7 and 3 give -1.0.
                return new NumberValue(Double.valueOf(environment.evaluate((ScriptValue) args.get(0)).asNumber().doubleValue() % environment.evaluate((ScriptValue) args.get(1)).asNumber().doubleValue()));

            case 45:
                OperatorSupport.checkArgCount(ScriptOperator.MULTIPLY.name(), 2, args);
                return new NumberValue(Double.valueOf(environment.evaluate((ScriptValue) args.get(0)).asNumber().doubleValue() * environment.evaluate((ScriptValue) args.get(1)).asNumber().doubleValue()));

            case 46:
                OperatorSupport.checkArgCount(ScriptOperator.NEGATE.name(), 1, args);
                return new NumberValue(Double.valueOf(-environment.evaluate((ScriptValue) args.get(0)).asNumber().doubleValue()));

            case 52:
            case 53:
                // Both operands are evaluated in order, and the value of the first, taken before
                // the second runs, is returned.
                OperatorSupport.checkArgCount(name, 2, args);
                ScriptValue result = environment.evaluate((ScriptValue) args.get(0));
                environment.evaluate((ScriptValue) args.get(1));
                return result;

            case 55:
            case 56:
                // Evaluates the single operand and returns its value unchanged.
                OperatorSupport.checkArgCount(name, 1, args);
                return environment.evaluate((ScriptValue) args.get(0));

            case 59:
                OperatorSupport.checkArgCount(ScriptOperator.SUBTRACT.name(), 2, args);
                ScriptValue first2 = environment.evaluate((ScriptValue) args.get(0));
                // Subtraction is computed as the first operand plus the negated second; for
                // example, 5 and 2 give 5 + -2 = 3.0.
                return new NumberValue(Double.valueOf(first2.asNumber().doubleValue() + new NumberValue(Double.valueOf(-environment.evaluate((ScriptValue) args.get(1)).asNumber().doubleValue())).asNumber().doubleValue()));

            default:
                return super.unsupported(name);
        }
    }
}
